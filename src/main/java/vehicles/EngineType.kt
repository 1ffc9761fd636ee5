package vehicles

/** What drives a rental car. */
enum class EngineType { ELECTRIC, GASOLINE }
