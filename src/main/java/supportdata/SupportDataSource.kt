package supportdata

import iy.DataLoader
import iy.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import support.SupportFallback
import support.SupportRepository
import support.SupportScreenItem

/** The support screen's entries for one flow (SHARING, RENTAL, TAXI...), as the backend lists them. */
class SupportDataSource(private val repository: SupportRepository) {
    /** Entries of kinds this version doesn't know are left out. */
    fun load(controlFlow: String): Flow<LoadState<List<SupportScreenItem>>> =
        DataLoader(
            { repository.api.supportItems(controlFlow).filter { it !== SupportFallback } },
            Dispatchers.IO,
            { if (it is HttpException) repository.helper.errorMessage(it) else it.message ?: it.toString() },
        ).flow
}
