/*
 * Runs FeedbackApi against the backend replacement. A report for vehicle 2 with its first two
 * listed issue ids is stored and echoed back. Unknown issue ids, an unknown vehicle or an empty
 * issue list are each refused with 400.
 */
package feedback

import backend.Backends
import backend.refusal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import tormevan.rider.data.vehicle.VehicleIssueReport

class FeedbackApiTest {
    private val backends = Backends()
    private val api = backends.api(FeedbackApi::class.java)

    @After
    fun stop() = backends.close()

    @Test
    fun reportsOnlyKnownIssuesOfAVehicle() = runBlocking {
        val issues = api.vehicleIssues().issues.map { it.id }
        val report = api.reportIssues(VehicleIssueReport(2, issues.take(2), "front wheel"))
        assertEquals(issues.take(2), report.issueIds)
        assertEquals(report.id, backends.backend.issueReports.single()["id"])
        // 99 is not among the listed issue ids.
        assertEquals(400, refusal { api.reportIssues(VehicleIssueReport(2, listOf(99))) })
        assertEquals(400, refusal { api.reportIssues(VehicleIssueReport(99, issues)) })
        assertEquals(400, refusal { api.reportIssues(VehicleIssueReport(2, emptyList())) })
    }
}
