// Stand-in under an invented name for the paging library's PagingConfig: androidx.paging 3.3.6
// (paging-compose, tried) is not served. Only the page size, which the callers give.
package pagingconfig

class PageSizeConfig(@JvmField val pageSize: Int)
