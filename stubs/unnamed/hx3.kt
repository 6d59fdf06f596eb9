// Stand-in for androidx.lifecycle.LifecycleOwner under its obfuscated name: the library's interface.
package unnamed

import androidx.lifecycle.LifecycleOwner

interface hx3 : LifecycleOwner
