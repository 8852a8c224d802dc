/*
 * Holds the shared state of a tree builder, chiefly the stack of open elements, and lets
 * subclasses feed synthetic start and end tags through processToken. Tag tokens are reused, except
 * when the shared one is the token currently being processed. Tag names are cached per name and
 * rebuilt when the namespace differs.
 */
package html.treebuilder;

import html.nodes.Document;
import html.nodes.Element;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class TreeBuilder {
    public Tokenizer tokenizer;
    public TreeBuilderState treeBuilderState;
    public InsertionMode insertionMode;
    public Document document;
    /**
     * Stack of open elements, where the last entry is the current node.
     */
    public ArrayList<Element> openElements;
    public String context;
    public final Token.StartTag startTagToken;
    public Token.EndTag endTagToken;
    public ParseOptions options;
    public HashMap nameCache;
    public Token currentToken;

    public TreeBuilder() {
        startTagToken = new Token.StartTag(this);
    }

    public final Element currentNode() {
        int s = openElements.size();
        // An empty stack falls back to the document itself.
        return s > 0 ? this.openElements.get(s - 1) : this.document;
    }

    public final boolean isCurrentHtmlElement(String name) {
        // An empty stack gives false here rather than checking the document that currentNode would
        // return.
        if (openElements.size() == 0)
            return false;
        var node = currentNode();
        TagName tag;
        // True only when the current node's tag has the given name and is in the XHTML namespace.
        return node != null && (tag = node.tag).name.equals(name) && tag.namespace.equals("http://www.w3.org/1999/xhtml");
    }

    public abstract boolean processToken(Token token);

    public final Element popOpenElement() {
        int size = openElements.size();
        // On an empty stack, remove(-1) throws IndexOutOfBoundsException, so callers must check
        // first.
        return openElements.remove(size - 1);
    }

    public final boolean insertStartTag(String name) {
        Token.StartTag start;
        Token.Tag t;
        if (currentToken == startTagToken) {
            // The shared token is in use, so a fresh one is built
            start = new Token.StartTag(this);
            t = start;
            t.setName(name);
            return processToken(start);
        } else {
            // Otherwise the shared token is reset and reused, so the name passed here replaces
            // whatever it last held.
            start = startTagToken;
            start.reset();
            t = start;
            t.setName(name);
            return processToken(start);
        }
    }

    public final void insertEndTag(String name) {
        Token.EndTag end;
        Token.Tag t;
        if (currentToken == endTagToken) {
            // Same reuse rule as insertStartTag. Building a fresh end tag casts this to
            // HtmlTreeBuilder, so that path needs that subclass.
            end = new Token.EndTag((HtmlTreeBuilder) this);
            t = end;
            t.setName(name);
            processToken(end);
        } else {
            Token.Tag endTagTokenL = endTagToken;
            endTagTokenL.reset();
            endTagTokenL.setName(name);
            processToken(endTagTokenL);
        }
    }

    public final TagName getOrCreateTagName(String tag, String namespace, ParseOptions settings) {
        // The cache is keyed by tag name only, so a hit in another namespace gets replaced. A name
        // looked up alternately in two namespaces is therefore rebuilt each time.
        TagName tn = (TagName) nameCache.get(tag);
        if (tn == null || !tn.namespace.equals(namespace)) {
            tn = TagName.create(tag, namespace, settings);
            nameCache.put(tag, tn);
        }

        return tn;
    }

}
