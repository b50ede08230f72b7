package resources;

import com.matkit.R;

public final class ColorResources {
    public static final int alert_info = R.color.alert_info;
}
