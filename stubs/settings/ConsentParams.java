// Stand-in for the consent SDK's ConsentRequestParameters and their builder.
package settings;

public final class ConsentParams {
    public boolean tagUnderAge;

    public ConsentParams() {
    }

    public ConsentParams(ConsentParams builder) {
        this.tagUnderAge = builder.tagUnderAge;
    }
}
