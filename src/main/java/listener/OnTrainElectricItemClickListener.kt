package listener

/**
 * A step cell of the electric drum pad grid was tapped: row position, step childPosition.
 */
interface OnTrainElectricItemClickListener {
    fun onItemClick(position: Int, childPosition: Int)
}
