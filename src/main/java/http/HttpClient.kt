package http

/** The client the station sync hands to ShoutcastFetcher, which makes the GET itself. */
class HttpClient
