/*
 * Value object for a link: the web address, an optional client id, an optional partner color and
 * how to open it, with field-by-field equality.
 */
package app.core;

public final /* data */ class LinkModel {
    public final String webLink;
    public final String clientId;
    public final Integer partnerColorInt;
    public final OpenInType openIn;

    public LinkModel(String webLink, String clientId, Integer partnerColorInt, OpenInType openIn) {
        this.webLink = webLink;
        this.clientId = clientId;
        this.partnerColorInt = partnerColorInt;
        this.openIn = openIn;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkModel)) return false;
        
        LinkModel that = (LinkModel) other;
        // Fields are compared through A9.o_2.b in declaration order, returning false at the first
        // mismatch.
        if (!A9.o_2.b(this.webLink, that.webLink)) return false;
        if (!A9.o_2.b(this.clientId, that.clientId)) return false;
        if (!A9.o_2.b(this.partnerColorInt, that.partnerColorInt)) return false;
        if (!A9.o_2.b(this.openIn, that.openIn)) return false;
        
        return true;
    }

    @Override
    public final int hashCode() {
        // webLink must be non-null, since it is hashed directly, while the three nullable fields
        // count as 0. Example: with clientId null, color 255 and openIn null, the hash is
        // ((w*31+0)*31+255)*31+0, where w is webLink.hashCode().
        int hash = this.webLink.hashCode();
        hash = hash * 31 + (this.clientId == null ? 0 : this.clientId.hashCode());
        hash = hash * 31 + (this.partnerColorInt == null ? 0 : this.partnerColorInt.hashCode());
        hash = hash * 31 + (this.openIn == null ? 0 : this.openIn.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        return "LinkModel(webLink=" + this.webLink + ", clientId=" + this.clientId + 
               ", partnerColorInt=" + this.partnerColorInt + ", openIn=" + this.openIn + ")";
    }
}
