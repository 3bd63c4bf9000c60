package result;

import common.Response;

/** A successful response, carried to a ResultDispatcher inside an event.ResultEvent. */
public class ResultItem implements Response {
}
