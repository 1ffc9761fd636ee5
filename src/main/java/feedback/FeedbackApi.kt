package feedback

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import tormevan.rider.data.vehicle.VehicleIssueReport
import tormevan.rider.data.vehicle.VehicleIssueReportResponse
import tormevan.rider.data.vehicle.VehicleIssuesResponse

/**
 * The backend's feedback endpoints (Retrofit), relative to the app base URL: the issues a
 * vehicle can be reported for, and the reports.
 */
interface FeedbackApi {
    @GET("user/vehicles/issues")
    suspend fun vehicleIssues(): VehicleIssuesResponse

    @POST("user/vehicles/issues/report")
    suspend fun reportIssues(@Body report: VehicleIssueReport): VehicleIssueReportResponse
}
