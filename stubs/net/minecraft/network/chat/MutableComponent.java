package net.minecraft.network.chat;
import java.util.*;
// Stand-in for Minecraft's MutableComponent.
public class MutableComponent implements Component {
    private final String text; // the literal, or the key when args isn't null
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;
    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent append(String literal) { return append(Component.literal(literal)); }
    /**
     * Ignores the colour, where Minecraft applies it to the style.
     */
    public MutableComponent withStyle(net.minecraft.ChatFormatting colour) { return this; }
    public MutableComponent withStyle(java.util.function.UnaryOperator<Style> change) { style = change.apply(style); return this; }
    public Style getStyle() { return style; }
    public List<Component> getSiblings() { return siblings; }
    public String getString() {
        // String.format throws on a malformed pattern, where Minecraft shows the pattern
        // unformatted.
        StringBuilder out = new StringBuilder(args == null ? text : String.format(net.minecraft.locale.Language.getInstance()
                .getOrDefault(text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }
}
