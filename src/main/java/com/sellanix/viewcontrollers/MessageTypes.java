package com.sellanix.viewcontrollers;

/**
 * Keys for Intent extras and the int IDs sent as the value of the MSG_TYPE extra (MainMenu sends
 * MSG_STORE_REFRESH this way). Every ID must stay unique, or a receiver could not tell two
 * messages apart.
 */
public class MessageTypes
{
    // Message fields
    /**
     * Field containing the type of the message.
     */
    public static final String MSG_TYPE = "msg_type";

    /**
     * Field containing the edition the message is aimed at.
     */
    public static final String MSG_EDITION = "msg_edition";
    
    /**
     * Field containing the SKU of the edition the message is aimed at.
     */
    public static final String MSG_SKU = "msg_sku";
    
    /**
     * Field containing the feature the message is aimed at.
     */
    public static final String MSG_FEATURE = "msg_feature";
    
    /**
     * Field containing text relating to show download progress in the UI.
     */
    public static final String MSG_PROGRESS_TEXT = "msg_progress_text";
    
    /**
     * Field containing value relating to show download progress in the UI.
     */
      public static final String MSG_PROGRESS_VALUE = "msg_progress_value";
    
    /**
     * Field containing the name to assign to the view pager.
     */
    public static final String PAGER_ID = "pager_id";

    /*
     * Message IDs
     */

    // Messages for youtube
    public final static int MSG_YOU_TUBE = 2;

    // Refresh requests
    /**
     * Cover has refreshed, update UI
     */
    public final static int MSG_COVER_REFRESH = 4;
    
    /**
     * Process scrapbook refresh
     */
    public final static int MSG_PROCESS_SCRAPBOOK_REFRESH = 5;

    /**
     * Store refresh request.
     */
    public final static int MSG_STORE_REFRESH = 3;

    /*
     * Store purchase updated.
     */
    public final static int MSG_STORE_PURCHASE_UPDATED = 6;

    /**
     * Purchase has been made.
     */
    public final static int MSG_STORE_PURCHASE_MADE = 7;
    
    /**
     * Purchase has been revoked.
     */
    public final static int MSG_STORE_PURCHASE_REVOKED = 8;
    
    /**
     * Store purchases restored.
     */
    public final static int MSG_STORE_PURCHASES_RESTORED = 9;
    
    /**
     * Store prices updated.
     */
    public final static int MSG_STORE_PRICES_UPDATED = 10;
    
    /**
     * Messages for store download.
     */
    public final static int MSG_STORE_DOWNLOAD_INITIALISING = 11;    
    /**
     * Store download steps run 11 to 14 in order: initialising, started, progress, finished.
     * Feature downloads use the same sequence at 31 to 34.
     */
    public final static int MSG_STORE_DOWNLOAD_STARTED = 12;
    public final static int MSG_STORE_DOWNLOAD_PROGRESS = 13;   
    public final static int MSG_STORE_DOWNLOAD_FINISHED = 14;
 
    /**
     * Ticket has expired
     */
    public final static int MSG_TICKETEXPIRED = 15;

    /**
     * Logged out is 16 but logged in is 24, so these two are not adjacent.
     */
    public final static int MSG_LOGGED_OUT = 16;

    /**
     * 17 and 18 are separate IDs from MSG_BUTTON_LOGIN_CLICKED (64) and MSG_BUTTON_LOGOUT_CLICKED
     * (69), so one cannot stand in for the other.
     */
    public final static int MSG_LOGIN_CLICKED = 17;

    public final static int MSG_LOGOUT_CLICKED = 18;

    public final static int MSG_SUBSCRIBE_BUTTON_CLICKED = 19;

    /**
     * Hide the Bookmarking dialog.
     */
    public final static int MSG_HIDE_BOOKMARK_DLG = 20;

    /**
     * The jump from 20 to 24 is not a free range: 21 to 23 are declared further down.
     */
    public final static int MSG_LOGGED_IN = 24;

    /**
     * The maximum number of users allowed for the current subscription has been exceeded.
     */
    public final static int MSG_MAX_USERS_EXCEEDED = 25;

    /**
     * Restore purchases.
     */
    public final static int MSG_RESTORE_PURCHASES = 26;

    /**
     * Horizontal pager both arrows
     */
    public final static int MSG_HORIZONTAL_PAGER_SHOW_BOTH_ARROW = 27;

    /**
     * Horizontal pager no available arrows
     */
    public final static int MSG_HORIZONTAL_PAGER_SHOW_NO_ARROW = 28;

    /**
     * Horizontal pager left arrow
     */
    public final static int MSG_HORIZONTAL_PAGER_SHOW_LEFT_ARROW = 29;

    /**
     * Horizontal pager right arrow
     */
    public final static int MSG_HORIZONTAL_PAGER_SHOW_RIGHT_ARROW = 30;    
    
    /**
     * Feature download hasn't yet started.
     */
    public final static int MSG_FEATURE_DOWNLOAD_INITIALISING = 31;
    
    /**
     * Feature download started.
     */
    public final static int MSG_FEATURE_DOWNLOAD_STARTED = 32;

    /**
     * Feature download progress.
     */
    public final static int MSG_FEATURE_DOWNLOAD_PROGRESS = 33;

    /**
     * Feature download finished.
     */
    public final static int MSG_FEATURE_DOWNLOAD_FINISHED = 34;

    /**
     * Show the remove from favorites dialog.
     */
    public final static int MSG_SHOW_REMOVE_FROM_FAVORITES_DIALOG = 35;

    /**
     * Show the add to favorites dialog.
     */
    public final static int MSG_SHOW_ADD_FROM_FAVORITES_DIALOG = 36;

    /**
     * Show category choice dialog.
     */
    public final static int SHOW_CATEGORY_CHOICE_DLG = 21;

    // Page Menu Bar Visibility Messages
    public final static int SHOW_PAGE_MENU_BAR = 23;

    /**
     * HIDE is 22 and SHOW is 23, the reverse of their order in the file.
     */
    public final static int HIDE_PAGE_MENU_BAR = 22;

    // Database updated Messages
    public final static int MSG_ISSUE_DOWNLOADED = 200;

    public final static int MSG_ISSUE_DELETED = 201;
    
    /**
     * Jump back to the top of a tall page
     */
    public final static int MSG_JUMP_TO_TOP_OF_TALL_PAGE = 300;

    /*
     * Action Messages for Main Menu
     */

    // Refresh request
    public final static int MSG_REFRESH_AFTER_CONFIG_CHANGES = 61;

    /**
     * This group is declared out of numeric order. Check the whole file before taking a new value.
     */
    public final static int MSG_PROCESS_NEXT_COVER = 60;

    public final static int MSG_CLEAR_SELECTED_ISSUE = 76;

    public final static int MSG_CLEAR_TEXT = 77;

    public final static int MSG_REFRESH_DESIGNERS_APP_BANNER = 78;

    public final static int MSG_REFRESH_ISSUES_FROM_SERVER = 79;

    public final static int MSG_JUMP_TO_FROM_SEARCH = 80;

    // Messages for Page View
    public final static int MSG_JUMP_TO_ISSUE_ID = 72;

    public final static int MSG_RENDER_BANNER = 71;

    public final static int MSG_RENDER_ISSUE_SCROLL_VIEWER = 70;

    public final static int MSG_BUTTON_LOGOUT_CLICKED = 69;

    public final static int MSG_BUTTON_BUY_CLICKED = 68;

    public final static int MSG_BUTTON_PAUSE_CLICKED = 67;

    public final static int MSG_BUTTON_DOWNLOAD_CLICKED = 66;

    public final static int MSG_BUTTON_SUBSCRIBE_CLICKED = 65;

    public final static int MSG_BUTTON_LOGIN_CLICKED = 64;

    public final static int MSG_BUTTON_DELETE_CLICKED = 63;

    public final static int MSG_BUTTON_VIEW_CLICKED = 62;

    // Page View refreshed Messages
    public final static int MSG_PAGE_VIEW_REFRESH_STARTED = 73;

    public final static int MSG_PAGE_VIEW_REFRESH_COMPLETE = 74;

    public final static int MSG_PAGE_VIEW_REFRESH_CANCELLED = 75;

    /**
     * Aborted is 83, not 76, because 76 is MSG_CLEAR_SELECTED_ISSUE.
     */
    public final static int MSG_PAGE_VIEW_REFRESH_ABORTED = 83;

    public final static int CLEAR_ISSUE_LISTS = 81;

    public final static int MSG_REFRESH_AFTER_PUBLICATION_CHANGES = 82;

    public final static int MSG_BUTTON_CONTINUE_DOWNLOAD_AFTER_VALID_LOGIN = 84;

    public final static int MSG_BUTTON_SHOWLOGON_SCREEN = 85;

    public final static int MSG_RETURNING_TO_STORE = 100;

    // Scrapbook menu messages
    public static final int MSG_SHOW_SCRAPBOOK_TAB = 101;
    
    // Internet menu messages
    public static final int MSG_SHOW_INTERNET_TAB = 103;

    public static final int MSG_SHOW_LIBRARY_TAB = 104;

    public static final int MSG_SHOW_LOGIN_SCREEN = 105;

    public static final int MSG_HIDE_LOGIN_SCREEN = 106;

    /**
     * Settings is 102, between scrapbook 101 and internet 103.
     */
    public static final int MSG_SHOW_SETTINGS_TAB = 102;

    public static final int MSG_DESIGN_MODE_CHANGED = 107;

    public static final int MSG_SHOW_SEARCH = 108;

    /**
     * These are string extra keys, not message IDs.
     */
    public static final String ERROR_MESSAGE = "errormessage";

    public static final String BUNDLE = "bundle";
}
