package resources;

import com.matkit.R;

public final class DrawableResources {
    public static final int alert_info = R.drawable.alert_info;
}
