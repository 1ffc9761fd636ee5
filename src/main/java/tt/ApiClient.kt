// The payment screens name the app's content reader in package tt: the same class as repository.ApiClient.
package tt

typealias ApiClient = repository.ApiClient
