package resources;

import com.matkit.R;

public final class StringResources {
    public static final int alert_title_info = R.string.alert_title_info;
    public static final int alert_title_error = R.string.alert_title_error;
    public static final int button_title_ok = R.string.button_title_ok;
}
