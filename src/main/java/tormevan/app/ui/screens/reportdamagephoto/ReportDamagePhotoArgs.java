package tormevan.app.ui.screens.reportdamagephoto;

/** The damage photo screen's arguments: whether the report has no photo yet. */
public final class ReportDamagePhotoArgs {
    public final boolean isFirstPhoto;

    public ReportDamagePhotoArgs(boolean isFirstPhoto) {
        this.isFirstPhoto = isFirstPhoto;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReportDamagePhotoArgs && ((ReportDamagePhotoArgs) o).isFirstPhoto == isFirstPhoto;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isFirstPhoto);
    }
}
