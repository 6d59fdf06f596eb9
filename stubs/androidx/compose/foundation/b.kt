// Stand-in for androidx.compose.foundation.ClickableKt under its obfuscated name.
package androidx.compose.foundation

import androidx.compose.ui.semantics.Role
import unnamed.sr2
import unnamed.xh4

object b {
    /** clickable-XHw0xAI$default(enabled, onClickLabel, role, onClick): enabled defaults to true. */
    @JvmStatic
    fun d(modifier: xh4, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: sr2<*>, mask: Int, marker: Any?): xh4 =
        xh4.of(
            modifier.clickable(
                enabled = mask and 1 != 0 || enabled,
                onClickLabel = if (mask and 2 != 0) null else onClickLabel,
                role = if (mask and 4 != 0) null else role as Role?,
                onClick = { onClick.invoke() }
            )
        )
}
