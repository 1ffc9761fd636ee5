package app.damage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.controller.ApplicationContext
import app.di2.DependencyComponent
import app.navigator.NavigationRouter
import app.nav.args.ArgumentDecoder
import app.nav.args.DecoderConfig
import app.nav.args.RouteArgs
import errors.apiErrorDestination
import feedback.FeedbackApi
import java.io.File
import localization.Localization as TextSource
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.MediaApi
import navigation.AppNavigator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import reportdamage.ReportDamageEvent
import tormevan.app.features.RiderApplication
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.app.ui.screens.reportdamagephoto.ReportDamagePhotoArgs
import tormevan.rider.data.vehicle.VehicleIssueReport
import tormevan.rider.data.vehicle.VehicleIssuesResponse

/**
 * Reporting a vehicle's damage (SwitchingProvider's case 57): the issues the backend offers, the one picked, a
 * description and up to three photos; submitting uploads the photos and sends the report, then the screen closes.
 */
class ReportDamageViewModel(
    val appContext: ApplicationContext,
    val router: NavigationRouter,
    val navigator: AppNavigator,
    savedState: SavedStateHandle,
) : ViewModel() {
    val args: ReportDamageArgs = run {
        val encoded = savedState.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
        ArgumentDecoder(DecoderConfig(0)).forClass(ReportDamageArgs::class.java).decode(URLDecoder.decode(encoded, "utf-8"))
    }

    private val container: DependencyComponent get() = (appContext.context.applicationContext as RiderApplication).component

    private val _issues = MutableStateFlow<VehicleIssuesResponse?>(null)
    val issues = _issues.asStateFlow()
    val selectedProblemState = MutableStateFlow<Int?>(null)
    val selectedProblem = selectedProblemState.asStateFlow()
    val comment = MutableStateFlow("")

    /** The screen's names of the picked issue and the description. */
    val selectedIssueId get() = selectedProblem
    val description get() = comment.asStateFlow()

    /** The screen's texts: the backend's localization table, each key standing for itself until it is read. */
    val localization = Texts(TextSource())

    class Texts(private val source: TextSource) {
        fun translations() = source.resolver()
    }

    /** Three photo slots; an empty slot is null, so the others keep their places. */
    val photosState = MutableStateFlow(listOf<File?>(null, null, null))
    val photos = photosState.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /** The backend's refusal of the last submit, null when there was none. */
    val error = MutableStateFlow<String?>(null)

    init {
        // A photo the photo screen took comes back through this screen's saved state, as its file's path.
        viewModelScope.launch {
            savedState.getStateFlow<String?>(PHOTO_RESULT, null).collect { path ->
                if (path != null) {
                    addPhoto(File(path))
                    savedState[PHOTO_RESULT] = null
                }
            }
        }
        viewModelScope.launch {
            _issues.value = runCatching { (container.feedbackApiProvider.get() as FeedbackApi).vehicleIssues() }
                .onFailure { if (it !is kotlinx.coroutines.CancellationException) navigator.navigate(apiErrorDestination(it)) }
                .getOrDefault(VehicleIssuesResponse())
        }
    }

    fun onEvent(event: ReportDamageEvent) {
        when (event) {
            ReportDamageEvent.Back -> navigator.navigateUp()
            is ReportDamageEvent.SelectIssue -> selectedProblemState.value = event.issueId
            is ReportDamageEvent.DescriptionChanged -> comment.value = event.description
            ReportDamageEvent.AddPhoto -> navigator.navigate(RouteArgs.route("reportDamagePhotoRoute/{argumentPlaceholder}",
                ReportDamagePhotoArgs(photos.value.all { it == null })))
            is ReportDamageEvent.RemovePhoto -> removePhoto(event.index)
            ReportDamageEvent.Submit -> submit()
        }
    }

    /** Takes the photo that the photo screen left in this route's entry. */
    fun onResult(navigator: AppNavigator) {
        val entry = navigator.savedStateHandleFor("reportDamageRoute/{argumentPlaceholder}")
        entry.get<String>(PHOTO_RESULT)?.let {
            addPhoto(File(it))
            entry[PHOTO_RESULT] = null
        }
    }

    /** Puts [photo] into the first empty slot; with none free it is dropped. */
    fun addPhoto(photo: File) {
        val slots = photos.value
        val free = slots.indexOf(null)
        if (free >= 0) photosState.value = slots.toMutableList().also { it[free] = photo }
    }

    fun removePhoto(index: Int) {
        photosState.value = photos.value.mapIndexed { i, file -> if (i == index) null else file }
    }

    /** Sends the report; nothing happens until an issue has been picked or while a submit runs. */
    fun submit() {
        val problemId = selectedProblem.value ?: return
        if (isLoading.value) return
        _isLoading.value = true
        viewModelScope.launch {
            try {
                submitReport(problemId)
                error.value = null
                navigator.navigateUp()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                error.value = e.message
            } finally {
                _isLoading.value = false
            }
        }
    }

    private suspend fun submitReport(problemId: Int) {
        val media = container.mediaApiProvider.get() as MediaApi
        val photoIds = photos.value.filterNotNull().map { photo ->
            val body = photo.asRequestBody("image/jpeg".toMediaType())
            media.upload("damage".toRequestBody(null), MultipartBody.Part.createFormData("file", photo.name, body)).id
        }
        (container.feedbackApiProvider.get() as FeedbackApi).reportIssues(
            VehicleIssueReport(args.vehicleId, listOf(problemId), comment.value.ifBlank { null }, args.rideId, photoIds))
    }

    companion object {
        const val PHOTO_RESULT = "ReportDamagePhotoResult"
    }
}
