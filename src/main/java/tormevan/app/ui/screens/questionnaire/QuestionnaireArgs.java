package tormevan.app.ui.screens.questionnaire;

import java.util.Objects;

/** The questionnaire's arguments: the vehicle it was asked for, or null when it is not asked for one. */
public final class QuestionnaireArgs {
    public final Integer vehicleId;

    public QuestionnaireArgs(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuestionnaireArgs && Objects.equals(((QuestionnaireArgs) o).vehicleId, vehicleId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(vehicleId);
    }
}
