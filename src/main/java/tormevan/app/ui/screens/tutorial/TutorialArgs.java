package tormevan.app.ui.screens.tutorial;

/** The tutorial screen's arguments: the ride type whose tutorial is shown (SHARING, RENTAL, TAXI). */
public final class TutorialArgs {
    public final String type;

    public TutorialArgs(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TutorialArgs && java.util.Objects.equals(((TutorialArgs) o).type, type);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(type);
    }
}
