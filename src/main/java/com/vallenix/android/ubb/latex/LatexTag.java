/*
 * Lookups for a formula parser: which command names draw as one character, which characters can
 * follow a backslash as a one-character command, and which characters stand alone as operators or
 * brackets. SYMBOLS is filled once in the static block and only read afterwards.
 */
package com.vallenix.android.ubb.latex;

import java.util.HashMap;
import java.util.Map;

/**
 * Latex commands drawn as a single symbol, and the characters that stand alone in a formula.
 */
public class LatexTag {
    public static final Map<String, String> SYMBOLS = new HashMap<>();

    static {
        // Several names share a glyph, for example le and leq both give ≤. The escaped characters
        // map to themselves, so \% draws %.
        String[][] symbols = {
                {"times", "×"}, {"div", "÷"}, {"pm", "±"}, {"mp", "∓"}, {"cdot", "·"}, {"leq", "≤"}, {"le", "≤"},
                {"geq", "≥"}, {"ge", "≥"}, {"neq", "≠"}, {"ne", "≠"}, {"approx", "≈"}, {"equiv", "≡"}, {"infty", "∞"},
                {"alpha", "α"}, {"beta", "β"}, {"gamma", "γ"}, {"delta", "δ"}, {"theta", "θ"}, {"lambda", "λ"},
                {"mu", "μ"}, {"pi", "π"}, {"sigma", "σ"}, {"omega", "ω"}, {"Delta", "Δ"}, {"angle", "∠"},
                {"triangle", "△"}, {"perp", "⊥"}, {"parallel", "∥"}, {"circ", "°"}, {"degree", "°"}, {"because", "∵"},
                {"therefore", "∴"}, {"in", "∈"}, {"cup", "∪"}, {"cap", "∩"}, {"subset", "⊂"}, {"supset", "⊃"},
                {"rightarrow", "→"}, {"leftarrow", "←"}, {"sim", "∼"}, {"%", "%"},
                {"$", "$"}, {"#", "#"}, {"&", "&"}, {"_", "_"}, {"\\", "\\"},
        };
        for (String[] symbol : symbols) {
            SYMBOLS.put(symbol[0], symbol[1]);
        }
    }

    public static boolean isSymbolCommand(String command) {
        return SYMBOLS.containsKey(command);
    }

    /** Characters that may form a one-character command, as in "\%" or "\_". */
    public static boolean isCommandSymbol(char c) {
        // Matches exactly the one-character keys at the end of SYMBOLS, so every command accepted
        // here also resolves there.
        return "%$#&_\\".indexOf(c) >= 0;
    }

    /** Operators and brackets that are drawn as separate symbols rather than joined with the text. */
    public static boolean isSymbolChar(char c) {
        return "+-=<>()[]|*/,".indexOf(c) >= 0;
    }
}
