package com.welratec.report.detail.componentes;

/**
 * The characters the password fields refuse as input.
 */
public final class SpecialCharacters {
    public static final SpecialCharacters instance = new SpecialCharacters();

    private final char[] blockedChars = {'<', '>', '"', '\'', '\\', '&'};

    private SpecialCharacters() {
    }

    public char[] getBlockedChars() {
        return blockedChars.clone();
    }
}
