/*
 * Tests that both evaluation paths of ConditionEvaluator return the reporter's enabled setting.
 */
package app.payment.eligibility

import org.junit.Assert.assertEquals
import org.junit.Test
import reporting.AnalyticsReporter

class ConditionEvaluatorTest {
    private fun evaluator(active: Boolean, enabled: Boolean) = ConditionEvaluator(AnalyticsReporter({ active }, enabled))

    @Test
    fun theSettingDecidesWhileTheAnswerIsNotGiven() {
        // All four combinations are tried, and the active flag never changes the result.
        for (active in listOf(true, false)) for (enabled in listOf(true, false)) {
            assertEquals(enabled, evaluator(active, enabled).evaluate())
            assertEquals(enabled, evaluator(active, enabled).evaluateWithFallback())
        }
    }
}
