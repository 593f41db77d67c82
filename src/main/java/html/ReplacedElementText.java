package html;

public class ReplacedElementText {

    /**
     * Convenience method to generate text representing various elements that do not have an
     * equivalent text representation.
     */
     public String replacementText(HtmlNode node) {
        // Stays null for every element name other than br, img and iframe.
        String text = null;
         String name = node.name();

         if ("br".equals(name)) {
             text = "\n";
         } else if ("img".equals(name)) {
             final String altText = (String) node.attributes().get("alt");
             // A missing or empty alt falls back to U+FFFC, so the image still yields one
             // character.
             text = altText == null || altText.length() == 0
                     ? "\uFFFC" /*OBJECT REPLACEMENT CHARACTER*/
                     : altText;
         } else if ("iframe".equals(name)) {
             text = "\u00A0";
         }
         return text;
    }

}
