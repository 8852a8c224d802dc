/*
 * Parses an HTML string into a document Element. It wires a TreeBuilder, Parser, CharacterReader
 * and Tokenizer by hand, then drives the token loop itself. The tokenizer state reads input until
 * it marks an emission as pending. The loop then turns buffered characters, or else the pending
 * token, into the builder's current token and processes it. At the EOF token the open-element
 * stack is popped empty and the reader is closed. The builder's working fields are then cleared
 * before the document is returned.
 */
package app.html;

import html.dom.Element;

import html.treebuilder.CharacterReader;
import html.treebuilder.InsertionMode;
import html.treebuilder.ParseSettings;
import html.treebuilder.Parser;
import html.treebuilder.Token;
import html.treebuilder.Tokenizer;
import html.treebuilder.TreeBuilder;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

public final class HtmlParser
{
    public static Element parse(String source) {
        TreeBuilder builder = new TreeBuilder();
        StringReader reader = new StringReader(source);
        Parser parser = new Parser(builder);
        (builder.document = new Element("http://www.w3.org/1999/xhtml", "")).parser = parser;
        builder.parser = parser;
        builder.settings = ParseSettings.htmlDefault;
        CharacterReader characterReader = builder.reader = new CharacterReader(reader, 32768);
        characterReader.lineOffsets = null;
        builder.tokenizer = new Tokenizer(builder);
        builder.stack = new ArrayList<>(32);
        builder.seenTags = new HashMap<>();
        builder.currentToken = builder.startTag = new Token.StartTag(builder);
        builder.baseUri = "";
        // The Initial insertion mode, an empty stack and lists, and framesetOk set to true form
        // the state that the first processed token sees.
        builder.state = InsertionMode.Initial;
        builder.originalState = null;
        builder.baseUriSetFromDoc = false;
        builder.headElement = null;
        builder.formElement = null;
        builder.formattingElements = new ArrayList<>();
        builder.templateModes = new ArrayList<>();
        builder.pendingTableCharacters = new ArrayList<>();
        builder.endTag = new Token.EndTag(builder);
        builder.framesetOk = true;
        builder.fosterInserts = false;
        Tokenizer tokenizer = builder.tokenizer;
        Token.TokenType eof = Token.TokenType.EOF;
        do {
            // Let the tokenizer run until it has a token to hand out
            if (!tokenizer.emitPending) {
                tokenizer.state.read(tokenizer, tokenizer.reader);
                continue;
            }
            StringBuilder chars = tokenizer.charsBuilder;
            int length = chars.length();
            Token.Character pendingCharacter = tokenizer.pendingCharacter;
            Token t = pendingCharacter;
            // Buffered characters come first. They are copied into the reused pending Character
            // token, and the builder is cleared so the same text is not sent twice; charsString is
            // dropped at the same time.
            if (length != 0) {
                String data = chars.toString();
                chars.delete(0, chars.length());
                pendingCharacter.data = data;
                tokenizer.charsString = null;
            } else {
                // A lone string in charsString is sent next. Only when neither source holds text
                // does the pending token go out, with emitPending cleared, so character runs are
                // sent before the token that ended them.
                String charsString = tokenizer.charsString;
                if (charsString != null) {
                    pendingCharacter.data = charsString;
                    tokenizer.charsString = null;
                } else {
                    tokenizer.emitPending = false;
                    t = tokenizer.pendingToken;
                }
            }
            builder.currentToken = t;
            builder.process(t);
            // EOF is processed like any other token first, and only then is the stack emptied and
            // the reader closed. The fields are nulled so the builder holds no reader, tokenizer
            // or stack after parse returns.
            if (t.type == eof) {
                while (!builder.stack.isEmpty()) {
                    builder.pop();
                }
                builder.reader.close();
                builder.reader = null;
                builder.tokenizer = null;
                builder.stack = null;
                builder.seenTags = null;
                return builder.document;
            }
            // Token objects are reused, so each one is reset after processing before the tokenizer
            // fills it again.
            t.reset();
        } while (true);
    }

}
