/*
 * Builds Component objects with Component.m_237115_ from keys that all start with PREFIX, most of
 * them shaped as PREFIX + "pagina" + page number + "." + field.
 */
package com.selnovel.brazilian_expansion.client;

import net.minecraft.network.chat.Component;

public class BioDexLang {
    private static final String PREFIX = "book.brazilian_expansion.biodex.";


    public static Component getTitulo() {
        return Component.m_237115_(PREFIX + "titulo");
    }


    public static Component getTextoGrande(int pagina) {
        return Component.m_237115_(PREFIX + "pagina" + pagina + ".texto_grande");
    }


    public static Component getTextoBaixo(int pagina) {
        return Component.m_237115_(PREFIX + "pagina" + pagina + ".texto_baixo");
    }


    public static Component getTextoDireitoCima(int pagina) {
        return Component.m_237115_(PREFIX + "pagina" + pagina + ".texto_direito_cima");
    }


    /**
     * Page and line are appended as written with no range check, e.g. getLinha(3, 2) gives
     * book.brazilian_expansion.biodex.pagina3.linha2.
     */
    public static Component getLinha(int pagina, int linha) {
        return Component.m_237115_(PREFIX + "pagina" + pagina + ".linha" + linha);
    }


    public static Component getTooltip(int pagina, int linha) {
        return Component.m_237115_(PREFIX + "pagina" + pagina + ".tooltip" + linha);
    }


    public static Component getTexto(String chaveExata) {
        return Component.m_237115_(PREFIX + chaveExata);
    }


    /**
     * General form of the page getters: getTextoPagina(p, "texto_baixo") builds the same key as
     * getTextoBaixo(p).
     */
    public static Component getTextoPagina(int pagina, String campo) {
        return Component.m_237115_(PREFIX + "pagina" + pagina + "." + campo);
    }
}
