/*
 * Shows the companies found by a KYB search, lets the user pick one and confirm it, or switch to
 * manual entry. Search data, loading, error, query and country come from the coordinator's flows,
 * collected as Compose state, so the screen recomposes whenever the coordinator updates them. The
 * chosen company is kept locally until the confirm button passes it to the coordinator's
 * selectCompany in a coroutine. While the response is unresolved, an effect polls the coordinator
 * every three seconds and a small "still searching" row stays visible.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.features.kyb.KybScreen
import me.didit.sdk.features.kyb.components.CompanyCard
import me.didit.sdk.models.kyb.KybCompanySearchResult
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SearchResultsScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null
) {
    // The scope is bound to this composable, so a selectCompany call launched from the button is
    // cancelled if the screen leaves composition before it finishes.
    val scope = rememberCoroutineScope()

    val searchResponse by coordinator.searchResponse.collectAsState()
    val isLoading by coordinator.isLoading.collectAsState()
    val errorMessage by coordinator.errorMessage.collectAsState()
    val query by coordinator.searchQuery.collectAsState()
    val searchCountry by coordinator.searchCountry.collectAsState()
    // Plain remember keeps the choice across recompositions but not across leaving composition or
    // configuration loss; null means nothing is chosen, which keeps the confirm button disabled.
    var selectedCompany by remember { mutableStateOf<KybCompanySearchResult?>(null) }

    // A null response counts as no companies and unresolved, so a missing response still starts
    // polling and shows the searching indicator.
    val companies = searchResponse?.companies.orEmpty()
    val searchResolved = searchResponse?.searchResolved ?: false

    // Poll for updates if not resolved
    LaunchedEffect(searchResolved) {
        // The effect is keyed on searchResolved, so when it flips to true the running loop is
        // cancelled and the restarted effect exits at once. The first poll waits 3000 ms, and the
        // loop ends only when a poll returns searchResolved true; a null or false result keeps it
        // going. If the third poll resolves, the loop stops about 9 seconds after the screen
        // appeared.
        if (!searchResolved) {
            delay(3000L)
            while (true) {
                val result = coordinator.pollSearchStatus()
                if (result?.searchResolved == true) break
                delay(3000L)
            }
        }
    }

    ScreenContainer(modifier = Modifier.fillMaxSize().padding(horizontal = DiditDimensions.spacingXL)) {
            // Header with back button
        FeatureStepsHeader(
                currentStep = currentStep,
                totalSteps = totalSteps,
                onBack = { coordinator.goBackToSearch() },
                onClose = onClose
            )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingXL))

            Text(
                text = stringResource(R.string.kyb_results_title),
                style = DiditTypography.title,
                color = ThemeManager.primary
            )
            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
            Text(
                text = stringResource(R.string.kyb_results_description, query),
                style = DiditTypography.body,
                color = ThemeManager.secondary
            )

            // The indicator row is drawn only while results may still arrive, matching the polling
            // condition above.
            if (!searchResolved) {
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.alpha(0.8f)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(12.dp),
                        strokeWidth = 1.5.dp,
                        color = ThemeManager.surface1
                    )
                    Text(
                        text = stringResource(R.string.kyb_results_still_searching),
                        fontSize = 11.sp,
                        color = ThemeManager.surface1
                    )
                }
            }

            Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))

            // The empty message appears only once the search is resolved. An unresolved search
            // with no companies yet takes the list branch, which stays empty until polling
            // delivers results.
            if (companies.isEmpty() && searchResolved) {
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(ThemeManager.radiusButton))
                        .background(ThemeManager.surface2)
                        .padding(DiditDimensions.spacingLG),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.kyb_results_empty),
                        style = DiditTypography.headline,
                        color = ThemeManager.primary,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                    Text(
                        text = stringResource(R.string.kyb_results_empty_description),
                        style = DiditTypography.body,
                        color = ThemeManager.secondary,
                        textAlign = TextAlign.Center
                    )
                }
                // The weighted spacer takes the room the list would fill, so the footer, link and
                // button stay at the bottom in both branches.
                Spacer(modifier = Modifier.weight(1f))
            } else {
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)
                ) {
                    items(companies) { company ->
                        val isSelected = selectedCompany?.kybResponseId == company.kybResponseId

                        CompanyCard(
                            company = company,
                            isSelected = isSelected,
                            onClick = { selectedCompany = company },
                            searchCountryCode = searchCountry
                        )
                    }

                }
            }

            if (errorMessage != null) {
                Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
                Text(
                    text = errorMessage!!,
                    color = Color(0xFFE53E3E),
                    style = DiditTypography.smallCaption
                )
            }

        // FlowRow lets the manual entry link wrap onto its own line when the prompt and link don't
        // fit side by side.
        FlowRow(
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.spacedBy(2.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.kyb_results_didnt_find) + " ",
                    color = ThemeManager.surface1,
                    fontSize = 14.sp
                )
        Text(
            text = stringResource(R.string.kyb_results_manual_entry),
                    color = ThemeManager.button1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable { coordinator.navigateTo(KybScreen.MANUAL_ENTRY) }
                )
            }
            Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

        // The local copy is what the enabled check reads, so the button state follows the same
        // selection snapshot for this composition.
        val selected = selectedCompany

        PrimaryButton(
            text = stringResource(R.string.kyb_results_check_button),
            onClick = { selectedCompany?.let { scope.launch { coordinator.selectCompany(it) } } },
            enabled = selected != null && !isLoading,
            isLoading = isLoading,
            modifier = Modifier.fillMaxWidth()
        )

            Spacer(modifier = Modifier.height(DiditDimensions.spacingMD))

            // The attribution footer spans the full width below the confirm button, after a medium
            // gap.
            PoweredByView(modifier = Modifier.fillMaxWidth())

            Spacer(modifier = Modifier.height(DiditDimensions.spacingSM))
        }
}
