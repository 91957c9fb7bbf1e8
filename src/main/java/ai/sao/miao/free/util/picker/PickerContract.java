/*
 * Connects the activity-result API to PickerActivity. createIntent puts the serializable
 * PickerOptions in the intent under EXTRA_OPTIONS. parseResult reads the picker's reply from the
 * type and items extras. A reply that is not RESULT_OK, or has no intent, gives an unsuccessful
 * PickerResult with type 0 and an empty list.
 */
package ai.sao.miao.free.util.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens PickerActivity with the options and turns its answer into a PickerResult.
 */
public class PickerContract extends ActivityResultContract<PickerOptions, PickerResult> {
    /**
     * Package-private, so code in this package can use the same extra names.
     */
    static final String EXTRA_OPTIONS = "options";
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_ITEMS = "items";

    @Override
    public Intent createIntent(Context context, PickerOptions options) {
        return new Intent(context, PickerActivity.class).putExtra(EXTRA_OPTIONS, options);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PickerResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new PickerResult(false, 0, new ArrayList<>());
        }
        // The unchecked cast assumes the reply stored a serializable List of PickerItem under
        // EXTRA_ITEMS.
        List<PickerItem> items = (List<PickerItem>) intent.getSerializableExtra(EXTRA_ITEMS);
        return new PickerResult(true, intent.getIntExtra(EXTRA_TYPE, 0), items);
    }
}
