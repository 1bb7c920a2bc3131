package ShowcaseView;

/**
 * An interface definition for a callback to be invoked when something happens with your ShowcaseView.
 */
public interface OnShowcaseEventListener {

    public void onShowcaseViewHide(ShowcaseView showcaseView);

    public void onShowcaseViewDidHide(ShowcaseView showcaseView);

    public void onShowcaseViewShow(ShowcaseView showcaseView);

    /**
     * A listener that does nothing. Pass it instead of null so the three callbacks can always be
     * called without a null check.
     */
    static final OnShowcaseEventListener NONE = new OnShowcaseEventListener() {
        @Override
        public void onShowcaseViewHide(ShowcaseView showcaseView) {

        }

        @Override
        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

        }

        @Override
        public void onShowcaseViewShow(ShowcaseView showcaseView) {

        }
    };
}
