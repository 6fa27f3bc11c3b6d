package com.draletro.textwidget;

/** The smaller home-screen widget: drawn as TextWidget is, with its own provider info. */
public class SmallTextWidget extends TextWidget {
}
