// Stand-in for androidx.activity.result.contract.ActivityResultContract (the AAR is not served).
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

/** A call for a result: the intent that asks for it and how its answer reads. */
abstract class ActivityResultContract<I, O> {
    /** ActivityResultContract.createIntent: the intent that starts the other activity. */
    abstract fun createIntent(context: Context, input: I): Intent

    /** ActivityResultContract.parseResult: the result from its code and data. */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
