package resource

/**
 * One result of a DataRepository call: data on success, error when the request itself failed.
 * BaseObserver looks at data first, then error.
 */
class Resource<T>(val data: T?, val error: Throwable?)
