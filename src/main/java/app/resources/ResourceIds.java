package app.resources;

import com.seltavik.ld.dict.R;

/**
 * Holds a view resource id.
 */
public abstract class ResourceIds {

    public static int resourceId = R.id.lbl_pronounce_label;
}
