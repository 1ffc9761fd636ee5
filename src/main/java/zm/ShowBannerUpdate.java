/*
 * Update of type "show_banner" carrying the BannerData to show.
 */
package zm;

public final class ShowBannerUpdate extends TypedUiUpdate {
    public final BannerData banner;

    public ShowBannerUpdate(BannerData bannerData) {
        super("show_banner");
        this.banner = bannerData;
    }
}
