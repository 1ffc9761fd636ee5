package app.map.rental

/** The state the rental home's screen snapshot follows: 7, the chosen rental package. */
class SnapshotSource(private val viewModel: RentViewModel, private val kind: Int) : () -> Int {
    override fun invoke(): Int = viewModel.getSelectedPackageId()
}
