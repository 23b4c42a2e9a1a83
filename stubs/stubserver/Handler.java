// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

/** Answers one endpoint. Throw {@link HttpError} for a non-2xx answer with a text body. */
@FunctionalInterface
interface Handler {

    Reply handle(ApiRequest request) throws Exception;
}
