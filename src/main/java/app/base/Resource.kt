package app.base

/**
 * The state of one load a view model publishes: its data, a failure, or still loading.
 *
 * Not sealed: most observers handle only Success and Error in a `when` statement, and a sealed
 * type would make every such `when` list Loading as well.
 */
abstract class Resource<out T> {

    /** A successful load with its data. */
    open class Success<out T>(val data: T) : Resource<T>() {
        override fun equals(other: Any?): Boolean =
            other is Success<*> && other.javaClass == javaClass && other.data == data

        override fun hashCode(): Int = data?.hashCode() ?: 0

        override fun toString(): String = "Success(data=$data)"
    }

    /** The success the response mappers build (ResponseMapperKt); read like any Success. */
    class SuccessWithData<out T>(data: T) : Success<T>(data)

    /** What every failed load carries. */
    interface Failure {
        val exception: Exception
        val message: String
    }

    /**
     * A failed load. [message] is the given text, else the exception's own message, else "".
     */
    class Error<out T> @JvmOverloads constructor(
        override val exception: Exception,
        message: String? = null
    ) : Resource<T>(), Failure {

        override val message: String = message ?: exception.localizedMessage ?: ""

        /** Same as [exception]. */
        val error: Exception get() = exception

        /** Same as [exception]. */
        val throwable: Exception get() = exception

        override fun toString(): String = "Error(exception=$exception, message=$message)"
    }

    /** The load is still running. */
    object Loading : Resource<Nothing>() {
        override fun toString(): String = "Loading"
    }
}
