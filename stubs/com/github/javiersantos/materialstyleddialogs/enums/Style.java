// Stand-in for com.github.javiersantos.materialstyleddialogs.enums.Style: header layout of the styled dialog.
package com.github.javiersantos.materialstyleddialogs.enums;

/**
 * The library also offers an icon header style, which is missing here.
 */
public enum Style { HEADER_WITH_TITLE }
