/*
 * Sends NPC dialog text to HexFontRenderer for measuring, drawing and line wrapping, but only when
 * the text holds its tag syntax and the call comes from an allowed dialog screen or stack frame,
 * never from a script-like GUI. The public methods return -1, Integer.MIN_VALUE or false to tell
 * the caller to fall back to its own rendering. Text areas that draw one segment at a time share
 * per-area state in a weak map: tags still open are carried into the next segment, and the start
 * of a tag split across segments is held back and joined to the next one. That state lasts until
 * resetTextAreaDrawState is called, so segments must arrive in drawing order and the state must be
 * reset before a new pass. Text blocks are formatted through the NPC string utility by reflection,
 * then wrapped paragraph by paragraph into the block's own lines list.
 */
package com.example.examplemod.client;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;

/**
 * Hooks that route CustomNPC dialog text through HexFontRenderer, skipping script GUIs.
 */
public final class CustomNpcHyperTextHooks {
    /**
     * Maps each text area object to its TextAreaState; weak keys let an entry go once the area is
     * unreachable, and reads and inserts lock on the map because WeakHashMap is not thread-safe.
     */
    private static final Map TEXT_AREA_STATES = new WeakHashMap();
    /**
     * Finds one whole tag, either between angle brackets or between guillemets, with an optional
     * slash and a name that is '#' or letters, case-insensitively; group 1 is the full tag, and
     * the body runs up to the first closer of the same bracket kind.
     */
    static final Pattern HEX_TAG_SCAN = Pattern.compile(
        "(?i)(<\\s*/?\\s*(?:#|[a-z]+)(?:\\b|(?=[:#\\s>/]))[^>]*>|[\u00ab]\\s*/?\\s*(?:#|[a-z]+)(?:\\b|(?=[:#\\s\u00bb/]))[^\u00bb]*[\u00bb])");

    private CustomNpcHyperTextHooks() {
    }

    /**
     * Returns false whenever the call path is not allowed, so every method below that relies on it
     * also falls back outside dialog screens.
     */
    public static boolean hasHex(String text) {
        if (!shouldAllowCustomNpcHyperTextPath()) {
            return false;
        }
        return HexFontRenderer.hasCustomNpcBridgeSyntax(text);
    }

    /**
     * The -1 result asks the caller to measure the text itself.
     */
    public static int width(String text) {
        if (!hasHex(text)) {
            return -1;
        }
        return HexFontRenderer.bridgeGetStringWidth(text);
    }

    public static int width(String text, int styleFlags) {
        if (!hasHex(text)) {
            return -1;
        }
        return HexFontRenderer.bridgeGetStringWidth(text, styleFlags);
    }

    /**
     * Integer.MIN_VALUE means nothing was drawn and the caller should draw the text itself.
     */
    public static int drawString(String text, int x, int y, int color, boolean shadow) {
        if (!hasHex(text)) {
            return Integer.MIN_VALUE;
        }
        return HexFontRenderer.bridgeDrawString(text, x, y, color, shadow);
    }

    /**
     * Drops the carried tags and any held fragment, so the next segment of this area starts from
     * empty state.
     */
    public static void resetTextAreaDrawState(Object area) {
        if (area == null) {
            return;
        }
        try {
            TEXT_AREA_STATES.remove(area);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Example with segments "x <rb", "w>Hi", "more": the first draws "x " and holds "<rb"; the
     * second becomes "<rbw>Hi" and leaves "<rbw>" carried; the third is drawn as "<rbw>more".
     * Returns true when this method took the segment over.
     */
    public static boolean drawTextAreaSegmentIfHex(Object area, String text, int x, int y, int color) {
        if (area == null) {
            return false;
        }
        if (!shouldAllowCustomNpcHyperTextPath()) {
            return false;
        }

        String raw = text == null ? "" : text;
        TextAreaState state = getTextAreaState(area);
        // A non-empty carry or pending fragment forces the hex path even for a plain segment, so
        // effects stay consistent across lines.
        boolean hasCarry = state.carryTags != null && state.carryTags.length() > 0;
        boolean hasPending = state.pendingTagFragment != null && state.pendingTagFragment.length() > 0;
        // Catches a segment that begins with the end of a split tag, such as "b>" or "rb»", or ends
        // with the start of one, such as "<gra".
        String rawTail = findDanglingTagFragment(raw);
        // Appending the matching closer turns a dangling "<gra" into "<gra>", which the tag
        // pattern can test; with no dangling fragment the lone "»" never matches.
        boolean rawHasHex = hasHex(raw) || startsWithTagTail(raw)
            || HEX_TAG_SCAN.matcher(rawTail + (rawTail.startsWith("<") ? ">" : "\u00bb")).matches();
        if (!rawHasHex && !hasCarry && !hasPending) {
            return false;
        }

        String combined = raw;
        // The held fragment is put in front of this segment and cleared, so it is joined exactly
        // once.
        if (hasPending) {
            combined = state.pendingTagFragment + combined;
            state.pendingTagFragment = "";
        }

        String visible = combined;
        // A tag left unfinished at the end is cut from what is drawn now and stored for the next
        // call.
        String pending = findDanglingTagFragment(visible);
        if (pending.length() > 0) {
            visible = visible.substring(0, visible.length() - pending.length());
            state.pendingTagFragment = pending;
        }

        String draw = visible;
        if (state.carryTags != null && state.carryTags.length() > 0) {
            draw = state.carryTags + draw;
        }
        // When the whole segment was held back, nothing is drawn but true stops the caller from
        // drawing the raw fragment.
        if (draw.length() == 0) {
            state.carryTags = updateCarryTags(state.carryTags, visible);
            return true;
        }
        // A fragment taken in or held back is drawn here too, as the caller would lose or repeat it.
        boolean shouldDrawHex = hasHex(draw) || hasPending || pending.length() > 0
            || (state.carryTags != null && state.carryTags.length() > 0);
        if (!shouldDrawHex) {
            return false;
        }

        HexFontRenderer.bridgeDrawString(draw, x, y, color, false);
        // Carry is updated from the visible text only; the held fragment's tag is counted once it
        // is completed in a later segment.
        state.carryTags = updateCarryTags(state.carryTags, visible);
        return true;
    }

    /**
     * Returns true after replacing the block's lines with hex-wrapped ones, or false to leave
     * filling to the caller.
     */
    public static boolean fillTextBlockIfHex(Object block, String text, int width, boolean vanilla, Object[] args) {
        if (block == null) {
            return false;
        }
        if (!shouldAllowCustomNpcHyperTextPath()) {
            return false;
        }

        String formatted = formatNpcText(text == null ? "" : text, args);
        if (!hasHex(formatted)) {
            return false;
        }

        try {
            List lines = getTextBlockLines(block);
            if (lines == null) {
                return false;
            }

            ChatStyle style = getTextBlockStyle(block);
            lines.clear();

            // "\r\n" is replaced before lone '\r', otherwise each Windows line ending would become
            // two newlines and add a blank line.
            formatted = formatted.replace("\r\n", "\n");
            formatted = formatted.replace('\r', '\n');

            // The -1 limit keeps trailing empty strings, so "a\n\nb" gives "a", "", "b" and blank
            // lines survive as empty lines.
            String[] paragraphs = formatted.split("\n", -1);
            for (int i = 0; i < paragraphs.length; i++) {
                String paragraph = paragraphs[i];
                if (paragraph == null || paragraph.length() == 0) {
                    addTextBlockLine(lines, "", style);
                    continue;
                }

                // An empty or null wrap result falls back to the whole paragraph as one line
                // instead of dropping it.
                List wrapped = HexFontRenderer.bridgeListFormattedStringToWidth(paragraph, width);
                if (wrapped == null || wrapped.isEmpty()) {
                    addTextBlockLine(lines, paragraph, style);
                    continue;
                }

                for (int j = 0; j < wrapped.size(); j++) {
                    addTextBlockLine(lines, String.valueOf(wrapped.get(j)), style);
                }
            }

            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Order matters: any script-like screen or frame vetoes first, then an allowed current screen,
     * then the first decisive frame on the stack; with no match the answer is false. The stack is
     * walked on every call, not cached.
     */
    private static boolean shouldAllowCustomNpcHyperTextPath() {
        if (isCustomNpcScriptLikeScreenOrPath()) {
            return false;
        }
        try {
            Minecraft mc = Minecraft.func_71410_x();
            GuiScreen screen = mc == null ? null : mc.field_71462_r;
            if (screen != null && isCustomNpcDialogAllowedClassName(screen.getClass().getName())) {
                return true;
            }
        } catch (Throwable ignored) {
        }

        try {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            int max = Math.min(stack.length, 72);
            // Starting at index 2 skips the getStackTrace frame and this method's own frame; at
            // most 72 frames are read.
            for (int i = 2; i < max; i++) {
                String className = stack[i].getClassName();
                if (isCustomNpcScriptLikeClassName(className)) {
                    return false;
                }
                if (isCustomNpcDialogAllowedClassName(className)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Matches the lower-cased name exactly against a fixed list of fourteen names, so subclasses
     * and nested classes such as "$1" names do not match.
     */
    private static boolean isCustomNpcDialogAllowedClassName(String className) {
        if (className == null) {
            return false;
        }
        String lc = className.toLowerCase();

        if (lc.equals("noppes.npcs.client.gui.player.guidialoginteract")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.player.modern.guimoderndialoginteract")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.player.modern.guimodernquestdialog")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.player.guidialogimage")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.textblockclient")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.util.guinpctextarea")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.subguinpcdialog")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.subguinpcdialogoption")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.subguinpcdialogoptions")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.subguinpcdialogvisual")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.subguinpctextarea")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.global.guinpcmanagedialogs")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.select.guidialogselection")) {
            return true;
        }
        if (lc.equals("noppes.npcs.client.gui.advanced.guinpcdialognpcoptions")) {
            return true;
        }
        return false;
    }

    /**
     * Checks the current screen class first, then up to 72 stack frames, for any script-like class
     * name.
     */
    private static boolean isCustomNpcScriptLikeScreenOrPath() {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            GuiScreen screen = mc == null ? null : mc.field_71462_r;
            if (screen != null && isCustomNpcScriptLikeClassName(screen.getClass().getName())) {
                return true;
            }
        } catch (Throwable ignored) {
        }

        try {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            int max = Math.min(stack.length, 72);
            for (int i = 2; i < max; i++) {
                String className = stack[i].getClassName();
                if (isCustomNpcScriptLikeClassName(className)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Combines package prefix checks with substring checks; the substrings are searched in the
     * whole lower-cased name, so they match classes in any package.
     */
    static boolean isCustomNpcScriptLikeClassName(String className) {
        if (className == null) {
            return false;
        }
        String lc = className.toLowerCase();
        if (lc.startsWith("noppes.npcs.client.gui.custom")) {
            return true;
        }
        if (lc.startsWith("noppes.npcs.client.gui.customoverlay")) {
            return true;
        }
        if (lc.startsWith("noppes.npcs.client.gui.script")) {
            return true;
        }
        if (lc.startsWith("noppes.npcs.client.gui.util.script")) {
            return true;
        }
        if (lc.startsWith("noppes.npcs.scripted.gui")) {
            return true;
        }
        if (lc.indexOf("guiscript") >= 0
            || lc.indexOf("scriptgui") >= 0
            || lc.indexOf("scriptinterface") >= 0
            || lc.indexOf("scripttextarea") >= 0
            || lc.indexOf("scriptlist") >= 0
            || lc.indexOf("scriptconsole") >= 0
            || lc.indexOf("scriptmenu") >= 0
            || lc.indexOf("scriptlanguages") >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Creates an empty state on first use, so a new area starts with no carry and no pending
     * fragment.
     */
    private static TextAreaState getTextAreaState(Object area) {
        synchronized (TEXT_AREA_STATES) {
            TextAreaState state = (TextAreaState) TEXT_AREA_STATES.get(area);
            if (state == null) {
                state = new TextAreaState();
                TEXT_AREA_STATES.put(area, state);
            }
            return state;
        }
    }

    /**
     * Returns the text from the last opener when no closer follows it, e.g. "Hi <gra" gives "<gra"
     * and "a <b> c" gives "". Only the closer of the same kind counts, so "«x>" is still dangling.
     */
    private static String findDanglingTagFragment(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }

        // The later of the two openers is used, so only the last tag in the segment can be
        // dangling.
        int lt = Math.max(s.lastIndexOf('<'), s.lastIndexOf('\u00ab'));
        if (lt < 0) {
            return "";
        }

        char open = s.charAt(lt);
        char close = open == '<' ? '>' : '\u00bb';
        String tail = s.substring(lt);
        if (tail.indexOf(close) >= 0) {
            return "";
        }

        String lower = tail.toLowerCase();
        if (lower.startsWith("</")
            || lower.startsWith("< /")
            || lower.startsWith("\u00ab/")
            || lower.startsWith("\u00ab /")) {
            return tail;
        }
        if (lower.startsWith("<")
            || lower.startsWith("\u00ab")) {
            return tail;
        }
        return "";
    }

    /**
     * Detects a segment that starts with the closing part of a split tag: a bare closer, or one or
     * two letters then a closer, as in "b>" or "rb»"; longer tails are not caught here.
     */
    private static boolean startsWithTagTail(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        if (s.startsWith(">") || s.startsWith("\u00bb")) {
            return true;
        }
        if (s.length() >= 2
            && Character.isLetter(s.charAt(0))
            && (s.charAt(1) == '>' || s.charAt(1) == '\u00bb')) {
            return true;
        }
        if (s.length() >= 3
            && Character.isLetter(s.charAt(0))
            && Character.isLetter(s.charAt(1))
            && (s.charAt(2) == '>' || s.charAt(2) == '\u00bb')) {
            return true;
        }
        return false;
    }

    /**
     * Replays the previous carry and then the segment through a tag stack and returns the tags
     * still open, in opening order. Example: previous "<rbw>", segment "<wave>hi</rb>" leaves
     * "<wave>", since "rb" is canonicalised to "rbw" and closes it.
     */
    static String updateCarryTags(String previousCarry, String segment) {
        ArrayDeque stack = new ArrayDeque();
        if (previousCarry != null && previousCarry.length() > 0) {
            scanTagsIntoStack(previousCarry, stack);
        }
        if (segment != null && segment.length() > 0) {
            scanTagsIntoStack(segment, stack);
        }

        StringBuilder sb = new StringBuilder();
        Iterator it = stack.iterator();
        while (it.hasNext()) {
            sb.append(String.valueOf(it.next()));
        }
        return sb.toString();
    }

    /**
     * Tags with no readable name or an unsupported name are skipped, so ordinary bracketed text
     * never enters the carry.
     */
    private static void scanTagsIntoStack(String s, ArrayDeque stack) {
        if (s == null || s.length() == 0) {
            return;
        }

        Matcher matcher = HEX_TAG_SCAN.matcher(s);
        while (matcher.find()) {
            String tag = matcher.group(1);
            String name = canonicalTagName(extractTagName(tag));
            if (name == null) {
                continue;
            }
            if (!isSupportedTagName(name)) {
                continue;
            }

            // A closing tag with no matching open tag removes nothing.
            if (isClosingTag(tag)) {
                removeLastMatchingOpen(stack, name);
            } else {
                stack.addLast(tag);
            }
        }
    }

    private static void removeLastMatchingOpen(ArrayDeque stack, String name) {
        if (stack == null || stack.isEmpty() || name == null) {
            return;
        }

        // Walking from the newest entry closes the innermost tag of that name, leaving earlier
        // ones of the same name open.
        Iterator it = stack.descendingIterator();
        while (it.hasNext()) {
            String open = String.valueOf(it.next());
            String openName = canonicalTagName(extractTagName(open));
            if (name.equals(openName)) {
                it.remove();
                break;
            }
        }
    }

    /**
     * Only a slash right after the opener, once outer whitespace is trimmed, marks a closing tag.
     */
    static boolean isClosingTag(String tag) {
        if (tag == null) {
            return false;
        }
        String t = tag.trim();
        return t.startsWith("</")
            || t.startsWith("\u00ab/");
    }

    /**
     * Skips whitespace and an optional slash after the opener, then reads letters; "< / Wave >"
     * gives "wave", "<#...>" gives "#", and "<1>" gives null.
     */
    static String extractTagName(String tag) {
        if (tag == null) {
            return null;
        }

        String t = tag.trim();
        if (t.length() == 0) {
            return null;
        }
        if (t.charAt(0) != '<' && t.charAt(0) != '\u00ab') {
            return null;
        }

        int i = 1;
        while (i < t.length() && Character.isWhitespace(t.charAt(i))) {
            i++;
        }
        if (i < t.length() && t.charAt(i) == '/') {
            i++;
            while (i < t.length() && Character.isWhitespace(t.charAt(i))) {
                i++;
            }
        }
        if (i >= t.length()) {
            return null;
        }
        if (t.charAt(i) == '#') {
            return "#";
        }

        int start = i;
        while (i < t.length() && Character.isLetter(t.charAt(i))) {
            i++;
        }
        if (i <= start) {
            return null;
        }
        String name = t.substring(start, i).toLowerCase();

        // A colon right after "g" or "pl" marks parameter syntax, so those short names map to
        // "grad" and "pulse" at once.
        if (i < t.length() && t.charAt(i) == ':') {
            if ("g".equals(name)) {
                return "grad";
            }
            if ("pl".equals(name)) {
                return "pulse";
            }
        }
        return name;
    }

    /**
     * Folds aliases so opening and closing tags compare equal: "g" to "grad", "pl" to "pulse",
     * "rb" and "rainbow" to "rbw".
     */
    static String canonicalTagName(String name) {
        if (name == null) {
            return null;
        }
        String n = name.toLowerCase();
        if ("g".equals(n)) {
            return "grad";
        }
        if ("pl".equals(n)) {
            return "pulse";
        }
        if ("rb".equals(n) || "rainbow".equals(n)) {
            return "rbw";
        }
        return n;
    }

    /**
     * The name is canonicalised first, so the aliases count as supported.
     */
    static boolean isSupportedTagName(String name) {
        if (name == null) {
            return false;
        }
        name = canonicalTagName(name);
        return "#".equals(name)
            || "grad".equals(name)
            || "rbw".equals(name)
            || "pulse".equals(name)
            || "wave".equals(name)
            || "loop".equals(name)
            || "shake".equals(name)
            || "zoom".equals(name)
            || "rain".equals(name)
            || "scroll".equals(name)
            || "jitter".equals(name)
            || "wobble".equals(name)
            || "shootingstar".equals(name)
            || "gstar".equals(name)
            || "sparkle".equals(name)
            || "flicker".equals(name)
            || "glitch".equals(name)
            || "outline".equals(name)
            || "shadow".equals(name)
            || "glow".equals(name)
            || "snow".equals(name)
            || "rabbit".equals(name)
            || "easter".equals(name)
            || "chromasplit".equals(name)
            || "afterimage".equals(name)
            || "scanline".equals(name)
            || "hologram".equals(name)
            || "posterize".equals(name)
            || "banded".equals(name)
            || "runereveal".equals(name)
            || "rune".equals(name)
            || "eclipse".equals(name)
            || "constellation".equals(name)
            || "inkbleed".equals(name)
            || "shatter".equals(name)
            || "mirage".equals(name)
            || "heartbeat".equals(name);
    }

    /**
     * Uses the first declared "formatText" whose first parameter is String; getDeclaredMethods has
     * no fixed order, so with several such overloads the one used is not fixed. Any exception,
     * including from that first candidate, ends the search and returns the text unchanged.
     */
    private static String formatNpcText(String text, Object[] args) {
        try {
            Class utils = Class.forName("noppes.npcs.NoppesStringUtils");
            Method[] methods = utils.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                if (!"formatText".equals(method.getName())) {
                    continue;
                }

                Class[] types = method.getParameterTypes();
                if (types.length <= 0 || !String.class.equals(types[0])) {
                    continue;
                }

                method.setAccessible(true);
                if (types.length == 1) {
                    Object out = method.invoke(null, text);
                    return out == null ? text : String.valueOf(out);
                }
                // A two-parameter form with an array second gets the whole args array as that
                // parameter.
                if (types.length == 2 && types[1].isArray()) {
                    Object out = method.invoke(null, text, args);
                    return out == null ? text : String.valueOf(out);
                }

                // Other arities get args spread by position with null padding, e.g. three
                // parameters and args {p} become {text, p, null}.
                Object[] invokeArgs = new Object[types.length];
                invokeArgs[0] = text;
                for (int argIndex = 1; argIndex < invokeArgs.length; argIndex++) {
                    invokeArgs[argIndex] = args != null && args.length >= argIndex ? args[argIndex - 1] : null;
                }
                Object out = method.invoke(null, invokeArgs);
                return out == null ? text : String.valueOf(out);
            }
        } catch (Throwable ignored) {
        }

        return text;
    }

    /**
     * The block's style is passed to the component only when one exists.
     */
    private static void addTextBlockLine(List lines, String text, ChatStyle style) {
        ChatComponentText component = new ChatComponentText(text == null ? "" : text);
        if (style != null) {
            component.func_150255_a(style);
        }
        lines.add(component);
    }

    /**
     * Reads the block's "lines" field, searched up the class chain; null tells the caller to give
     * up before it clears anything.
     */
    private static List getTextBlockLines(Object block) {
        try {
            Field f = findField(block.getClass(), "lines");
            if (f == null) {
                return null;
            }
            f.setAccessible(true);
            Object value = f.get(block);
            if (!(value instanceof List)) {
                return null;
            }
            return (List) value;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Falls back to a new ChatStyle when the field is missing or holds another type.
     */
    private static ChatStyle getTextBlockStyle(Object block) {
        try {
            Field f = findField(block.getClass(), "style");
            if (f == null) {
                return new ChatStyle();
            }
            f.setAccessible(true);
            Object value = f.get(block);
            if (value instanceof ChatStyle) {
                return (ChatStyle) value;
            }
        } catch (Throwable ignored) {
        }
        return new ChatStyle();
    }

    /**
     * Walks up superclasses because getDeclaredField only sees fields declared on the class
     * itself; returns null if none declares the name.
     */
    private static Field findField(Class type, String name) {
        Class cur = type;
        while (cur != null) {
            try {
                return cur.getDeclaredField(name);
            } catch (Throwable ignored) {
                cur = cur.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Per-area draw state; both fields start empty rather than null.
     */
    private static final class TextAreaState {
        /**
         * Still-open tags, concatenated, put in front of the next segment.
         */
        private String carryTags;
        /**
         * Start of a tag cut from the end of the last segment, joined to the front of the next
         * one.
         */
        private String pendingTagFragment;

        private TextAreaState() {
            this.carryTags = "";
            this.pendingTagFragment = "";
        }
    }
}
