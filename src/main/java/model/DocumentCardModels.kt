package model

/** An e-document's history row (local/docs_history.php), as the document's card names it. */
typealias DocHistoryItem = LocalDocItem

/** An e-document's attached file (local/docs_attach.php), as the document's card names it. */
typealias ElecDocAttachment = LocalDocAttach
