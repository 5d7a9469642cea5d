/*
 * Produces a corner size offset by the negated owner value, leaving percentage corner sizes
 * unchanged.
 */
package unnamed;

public final class NegatingFactory {
    public final MenuBuilderOwner owner;
    public NegatingFactory(MenuBuilderOwner menuBuilderOwner) {
        this.owner = menuBuilderOwner;
    }
    public CornerSize negateOffset(CornerSize cornerSize) {
        return cornerSize instanceof PercentCornerSize ? cornerSize : new AbsoluteCornerSize(-this.owner.getValue(), cornerSize);
    }
}
