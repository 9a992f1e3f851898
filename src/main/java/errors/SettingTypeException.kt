package errors

/** A value of a type no branch handles (kind 12: no `when` branch matched). */
class SettingTypeException(val kind: Int) : RuntimeException("No branch for this type (kind $kind)")
