/*
 * Recursive-descent parser that turns a LaTeX-like string into a tree of LatexElement nodes
 * holding text runs, symbols, fractions, roots, superscripts, subscripts and fput placeholders.
 * Every helper shares one AtomicInteger position and advances it in place, so each caller resumes
 * where the helper stopped. Before descending into a group, the opener ('{' or '[') is pushed on
 * braceStack; parseGroup returns when it meets the closer matching the top of that stack or when
 * input runs out. commandStack holds "frac" while a fraction's arguments are read.
 */
package unnamed;

import com.vallenix.android.ubb.latex.LatexTag;
import com.vallenix.android.ubb.latex.element.FputElement;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LatexParser {

    public Stack<String> commandStack = new Stack<>();
    public Stack<Character> braceStack = new Stack<>();

    /**
     * Anchored at the text after \fput: for "{3}{12}x", group 1 is "3", group 2 is "12" and the
     * whole match is 7 characters long.
     */
    public static Pattern fputPattern = Pattern.compile("^\\{(\\d+)\\}\\{(\\d+)\\}");

    public LatexParser() {
    }

    /**
     * Starts from position 0; an empty or null string gives null instead of an element.
     */
    public LatexElement parse(String latex) {
        return parseGroup(latex, new AtomicInteger());
    }

    /**
     * 在等式的所有字符中，特定的字符具有特殊的意义。如"^"表示上标，"_"表示下标，"\"表示转义，"{}"表示组:
     * $x_n = ((x^2^)^3^)^4$
     * <p>
     * $1______cm$
     * $1 \\______cm$
     */
    public final LatexElement parseGroup(String latex, AtomicInteger pos) {
        if (TextUtil.isEmpty(latex)) {
            return null;
        }

        LatexElement element = new LatexElement();
        List<UbbNode> subNodes = element.getChildren();
        StringBuilder normalChars = new StringBuilder();
        // Each character is consumed before it is examined, so inside the loop pos already points
        // past cur.
        while (pos.get() < latex.length()) {
            char cur = latex.charAt(pos.get());
            pos.set(pos.get() + 1);

            // Whitespace ends a text run and is not kept, so "a b" yields the text nodes "a" and
            // "b".
            if (LatexCharUtils.isSpaceChar(cur)) {
                //忽略空格，但保存缓存区
                if (normalChars.length() > 0) {
                    flushText(subNodes, normalChars);
                }
                continue;
            }

            if (cur == '\\') {
                // Pending text is flushed first so it keeps its place before the command's output.
                flushText(subNodes, normalChars);
                // 转义
                String command = readCommandName(subNodes, latex, pos);
                // No name was read (end of input, a space, a character that cannot start a name,
                // or a name over 50 characters); the backslash itself is dropped, and any other
                // following character is left for the next iteration.
                if (TextUtil.isEmpty(command)) {
                    // An escaped brace is text, not a group.
                    if (pos.get() < latex.length() && (latex.charAt(pos.get()) == '{' || latex.charAt(pos.get()) == '}')) {
                        normalChars.append(latex.charAt(pos.get()));
                        pos.set(pos.get() + 1);
                    }
                    continue;
                }

                switch (command) {
                    case "frac":
                        // parseFrac pops this entry only after it has read both arguments.
                        commandStack.push(command);
                        FracElement fracElement = parseFrac(latex, pos);
                        if (fracElement != null) {
                            subNodes.add(fracElement);
                            continue;
                        }
                        // A failed \frac, \sqrt or \fput leaves its command name consumed, and
                        // control falls to the checks below with cur still '\\'.
                        break;
                    case "sqrt":
                        LatexNode sqrtNode = parseSqrt(latex, pos);
                        if (sqrtNode != null) {
                            subNodes.add(sqrtNode);
                            continue;
                        }
                        break;
                    case "fput":
                        FputElement fputElement = parseFput(latex, pos);
                        if (fputElement != null) {
                            subNodes.add(fputElement);
                            continue;
                        }
                        break;
                    default:
                        if (LatexTag.isSymbolCommand(command)) {
                            subNodes.add(new SymbolElement(LatexTag.SYMBOLS.get(command)));
                            continue;
                        }
                        // For an unknown command, pos moves back by the name's length so the name
                        // is read again as ordinary characters; for "\abc" pos goes from 4 back to
                        // 1.
                        pos.set(pos.get() - command.length());
                }
            }

            // The script becomes its own node after the preceding text, not a child of it;
            // subscripts below work the same way.
            if (cur == '^') {
                //处理未处理的字符串
                if (normalChars.length() > 0) {
                    flushText(subNodes, normalChars);
                }
                SuperscriptElement superscriptElement = new SuperscriptElement();
                superscriptElement.superscript = parseScript(latex, pos);
                subNodes.add(superscriptElement);
                continue;

            }

            if (cur == '_') {
                if (normalChars.length() > 0) {
                    flushText(subNodes, normalChars);
                }

                SubscriptElement subscriptElement = new SubscriptElement();
                subscriptElement.element = parseScript(latex, pos);
                subNodes.add(subscriptElement);
                continue;
            }

            // The group's children are spliced into this list rather than nested, so a bare brace
            // group adds no level to the tree.
            if (cur == '{') {
                flushText(subNodes, normalChars);
                braceStack.push(cur);
                subNodes.addAll(parseGroup(latex, pos).getChildren());
                continue;
            }

            // 终止
            if ((cur == '}' || cur == ']') && !braceStack.empty()) {
                char last = braceStack.peek();
                if ((cur == '}' && last == '{') || (cur == ']' && last == '[')) {
                    braceStack.pop();
                    break;
                }
            }

            if (LatexTag.isSymbolChar(cur)) {
                flushText(subNodes, normalChars);
                subNodes.add(new SymbolElement(cur + ""));
                continue;
            }

            normalChars.append(cur);
        }

        // Flushes any text left when the group closes or the input ends.
        flushText(subNodes, normalChars);
        return element;
    }

    /**
     * 1、读取连续的命令字符；若当前字符为空格，则向elements添加空格文本并返回null。
     * <p>
     * 2、返回命令字符串；不一定合法，过长时返回空串。
     */
    public static String readCommandName(List<UbbNode> elements, String latex, AtomicInteger pos) {
        // Returns null at end of input.
        if (pos.get() >= latex.length()) {
            return null;
        }

        char c = latex.charAt(pos.get());
        // A space after the backslash becomes a text node, and null is returned without moving
        // pos.
        if (c == ' ') {
            elements.add(new TextElement(" "));
            return null;
        }

        StringBuilder command = new StringBuilder();
        // Characters are looked at ahead, at pos plus the command length, without moving pos; pos
        // advances only once the name is complete. For "\frac{1}{2}" with pos at 1, this reads
        // "frac" and leaves pos at 5.
        while (command.length() <= 50) {
            if (!LatexCharUtils.isAsciiLetter(c) && !LatexTag.isCommandSymbol(c)) {
                break;
            }

            command.append(c);
            if (pos.get() + command.length() >= latex.length()) {
                break;
            }
            c = latex.charAt(pos.get() + command.length());
        }

        // The loop stops after 51 characters, so a longer run is discarded: "" is returned and pos
        // stays at the name's first character.
        if (command.length() > 50) {
            //过长
            command.setLength(0);
        } else if (command.length() > 0) {
            pos.set(pos.get() + command.length());
        }

        return command.toString();
    }

    /**
     * Expects two brace groups with only whitespace between them, both parsed by parseGroup; the
     * first is the numerator and the second the denominator.
     */
    public final FracElement parseFrac(String latex, AtomicInteger pos) {
        LatexElement numerator = null;
        LatexElement denominator = null;

        while (pos.get() < latex.length()) {
            char cur = latex.charAt(pos.get());
            pos.set(pos.get() + 1);
            if (LatexCharUtils.isSpaceChar(cur)) {
                continue;
            }

            if (cur == '{') {
                braceStack.push(cur);

                LatexElement element = parseGroup(latex, pos);
                if (numerator == null) {
                    //分子
                    numerator = element;
                } else {
                    //分母
                    denominator = element;
                    FracElement fracElement = new FracElement();
                    fracElement.setFirst(numerator);
                    fracElement.setSecond(denominator);

                    commandStack.pop();
                    return fracElement;
                }
            } else {
                // Puts the character back; null is returned even if a numerator was already read,
                // and that numerator's text stays consumed.
                pos.set(pos.get() - 1);
                break;
            }
        }

        return null;
    }

    public final LatexNode parseSqrt(String latex, AtomicInteger pos) {
        if (pos.get() >= latex.length()) {
            return null;
        }

        LatexElement element = null;
        LatexElement rootElement = null;

        // No whitespace is skipped: the character right after \sqrt must be '[' or '{', and any
        // other character is still consumed before null is returned.
        char cur = latex.charAt(pos.get());
        pos.set(pos.get() + 1);
        // With an index, "[3]{x}" parses "3" up to the matching ']' and then needs '{' immediately
        // after it.
        if (cur == '[') {//根
            braceStack.push(cur);
            rootElement = parseGroup(latex, pos);

            if (rootElement != null && pos.get() < latex.length()) {
                char end = latex.charAt(pos.get());
                pos.set(pos.get() + 1);

                if (end == '{') {
                    braceStack.push(end);
                    element = parseGroup(latex, pos);
                }
            }
        } else if (cur == '{') {
            braceStack.push(cur);
            element = parseGroup(latex, pos);
        }

        if (element == null) {
            return null;
        } else {
            LatexNode latexNode = new LatexNode();
            // latexElement holds the radicand, and latexRest holds the root index, which stays
            // null for a plain square root.
            latexNode.latexElement = element;
            latexNode.latexRest = rootElement;
            return latexNode;
        }
    }

    public final LatexElement parseScript(String latex, AtomicInteger pos) {
        char cur;
        // Skips whitespace and returns null if the input ends before a script character.
        while (true) {
            if (pos.get() >= latex.length()) {
                return null;
            }
            cur = latex.charAt(pos.get());
            pos.set(pos.get() + 1);
            if (!LatexCharUtils.isSpaceChar(cur)) {
                break;
            }
        }

        LatexElement subscript;
        if (cur == '{') {
            braceStack.push(cur);
            subscript = parseGroup(latex, pos);
        } else {
            // Without braces only one character is taken: in "x^23" the script is "2", and "3"
            // stays ordinary text.
            subscript = new LatexElement();
            subscript.addChild(new TextElement(cur + ""));
        }

        return subscript;
    }


    public static FputElement parseFput(String latex, AtomicInteger pos) {
        int start = pos.get();
        if (start >= latex.length()) {
            return null;
        }

        // Looks at no more than 100 characters from pos, and the pattern must match at pos itself.
        int len = Math.min(latex.length() - start, 100);
        String substring = latex.substring(start, start + len);

        Matcher matcher = fputPattern.matcher(substring);
        if (matcher.find() && matcher.groupCount() == 2) {
            // Moves pos past the whole match; for "{3}{12}" that is 7 characters, and the index
            // becomes 3.
            pos.set(start + matcher.group(0).length());

            FputElement element = new FputElement();
            element.index = Integer.valueOf(matcher.group(1));
            int size = Integer.valueOf(matcher.group(2));
            return element;
        }

        return null;
    }

    /**
     * Does nothing while the builder is empty; otherwise it adds one text node and empties the
     * builder so the caller can keep appending to it.
     */
    public static void flushText(List<UbbNode> parent, StringBuilder textBuilder) {
        if (TextUtil.isEmpty(textBuilder)) {
            return;
        }

        parent.add(new TextElement(textBuilder.toString()));
        textBuilder.setLength(0);
    }
}
