// Stand-in for Alibaba mtopsdk's MtopResponse: no mtop server can be reached here, so no response
// is ever a successful API call.
package mtopsdk.mtop.domain;

public class MtopResponse {

    public boolean isApiSuccess() {
        return false;
    }
}
