/*
 * Holds public static copies of resource ids, one field per view, each named and valued as its
 * R.id counterpart, so code can read them from this class instead of R; the private constructor
 * keeps it from being instantiated.
 */
package ai.sao.miao.free;

/**
 * The view ids that the Kotlin-born screens look up, each the R.id of the same name.
 */
public final class ViewIds {
    /**
     * Each field is only an alias: a new view id needs a field here whose name and value both
     * match its R.id entry, and removing an R.id entry breaks the build of this class.
     */
    public static final int aboutUsButton = R.id.aboutUsButton;
    public static final int bannerView = R.id.bannerView;
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int emptyTextView = R.id.emptyTextView;
    public static final int feedbackButton = R.id.feedbackButton;
    public static final int historyRecyclerView = R.id.historyRecyclerView;
    public static final int historyTopBar = R.id.historyTopBar;
    public static final int imgToPdfButton = R.id.imgToPdfButton;
    public static final int list = R.id.list;
    public static final int mineTopBar = R.id.mineTopBar;
    public static final int otherScanButton = R.id.otherScanButton;
    public static final int pickTypeFiveButton = R.id.pickTypeFiveButton;
    public static final int pickTypeFourButton = R.id.pickTypeFourButton;
    public static final int pickTypeSixButton = R.id.pickTypeSixButton;
    public static final int pickTypeZeroAltButton = R.id.pickTypeZeroAltButton;
    public static final int pickTypeZeroButton = R.id.pickTypeZeroButton;
    public static final int privacyPolicyButton = R.id.privacyPolicyButton;
    public static final int topBar = R.id.topBar;
    public static final int topBarLayout = R.id.topBarLayout;
    public static final int tvVersion = R.id.tvVersion;
    public static final int userAgreementButton = R.id.userAgreementButton;

    private ViewIds() {
    }
}
