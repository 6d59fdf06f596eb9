// Stand-in for androidx.camera.core.UseCaseGroup under its obfuscated name.
package unnamed

import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort

class qv7 private constructor(viewPort: ViewPort?, useCases: List<UseCase>) : UseCaseGroup(viewPort, useCases) {
    /** UseCaseGroup.Builder. */
    class a {
        private var viewPort: ViewPort? = null
        private val useCases = mutableListOf<UseCase>()

        /** addUseCase(useCase). */
        fun a(useCase: UseCase): a = apply { useCases += useCase }

        /** build. */
        fun b(): qv7 = qv7(viewPort, useCases.toList())

        /** setViewPort(viewPort). */
        fun d(viewPort: ViewPort): a = apply { this.viewPort = viewPort }
    }
}
