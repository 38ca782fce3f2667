/*
 * Holds the app's interface words in English, French and Spanish in one static two-level map,
 * keyed first by a word key and then by a language code. Every call to get first runs make, which
 * fills or refills the whole table, so no separate setup call is needed before a lookup. get then
 * takes the device's default language, falls back to English for any language other than the three
 * supported ones, and reads the entry for that language. Since make rebuilds each entry from the
 * same literals, calling it again leaves the contents unchanged.
 */
package com.jalvolin.appuninstaller;

import java.util.HashMap;
import java.util.Locale;

public class Words {
    /**
     * Outer key is the word key, such as "exit"; inner key is the lowercase language code ("en",
     * "fr" or "es"). Static, so one table is shared by every caller, and it is written only by
     * make.
     */
    private static HashMap<String, HashMap<String, String>> text = new HashMap<>();

    /**
     * Package-private and empty; every member is static, so instances carry no state.
     */
    Words() {
    }

    /**
     * A key that make never adds gives null from text.get(key), so the chained get throws
     * NullPointerException rather than returning null. Example: with a German default locale,
     * getLanguage() returns "de", which matches none of the three codes, so the language becomes
     * "en" and get("exit") returns "Exit".
     */
    public static String get(String key) {
        // Rebuilds the full table on each lookup, so the map is filled before it is read however
        // early get is first called.
        make();
        String language = Locale.getDefault().getLanguage();
        // Languages other than English, French and Spanish fall back to English
        if (!language.equals(Locale.ENGLISH.getLanguage()) && !language.equals(Locale.FRENCH.getLanguage()) && !language.equals("es")) {
            language = Locale.ENGLISH.getLanguage();
        }
        // After the fallback, language is always one of the three codes that make stores for every
        // key, so the inner lookup is non-null for any key the table holds.
        return text.get(key).get(language);
    }

    /**
     * For each key the inner map is put first and only then read back with text.get(key) to add
     * translations; reversing that order would throw NullPointerException. Each put replaces any
     * earlier inner map for that key with a new one.
     */
    public static void make() {
        text.put("about", new HashMap<>());
        text.get("about").put(Locale.ENGLISH.getLanguage(), "About");
        text.get("about").put(Locale.FRENCH.getLanguage(), "À propos de");
        text.get("about").put("es", "Acerca de");
        text.put("versionpro", new HashMap<>());
        text.get("versionpro").put(Locale.ENGLISH.getLanguage(), "PRO Version");
        text.get("versionpro").put(Locale.FRENCH.getLanguage(), "Version PRO");
        text.get("versionpro").put("es", "Version PRO");
        text.put("exit", new HashMap<>());
        text.get("exit").put(Locale.ENGLISH.getLanguage(), "Exit");
        text.get("exit").put(Locale.FRENCH.getLanguage(), "Sortie");
        text.get("exit").put("es", "Salir");
        text.put("cancel", new HashMap<>());
        text.get("cancel").put(Locale.ENGLISH.getLanguage(), "Cancel");
        text.get("cancel").put(Locale.FRENCH.getLanguage(), "Annuler");
        text.get("cancel").put("es", "Cancelar");
        text.put("options", new HashMap<>());
        text.get("options").put(Locale.ENGLISH.getLanguage(), "Options");
        text.get("options").put(Locale.FRENCH.getLanguage(), "Options");
        text.get("options").put("es", "Opciones");
        text.put("automatic", new HashMap<>());
        text.get("automatic").put(Locale.ENGLISH.getLanguage(), "Automatic");
        text.get("automatic").put(Locale.FRENCH.getLanguage(), "Automatique");
        text.get("automatic").put("es", "Automático");
        text.put("manual", new HashMap<>());
        text.get("manual").put(Locale.ENGLISH.getLanguage(), "Manual");
        text.get("manual").put(Locale.FRENCH.getLanguage(), "Manuel");
        text.get("manual").put("es", "Manual");
        // This entry and "youdonthavewritepermissions" are sentence beginnings with no trailing
        // space or punctuation.
        text.put("areyousuredelete", new HashMap<>());
        text.get("areyousuredelete").put(Locale.ENGLISH.getLanguage(), "Are you sure you want to delete");
        text.get("areyousuredelete").put(Locale.FRENCH.getLanguage(), "Etes-vous sûr de vouloir supprimer");
        text.get("areyousuredelete").put("es", "Estás seguro que quieres eliminar");
        text.put("pressagainexit", new HashMap<>());
        text.get("pressagainexit").put(Locale.ENGLISH.getLanguage(), "Press again to exit");
        text.get("pressagainexit").put(Locale.FRENCH.getLanguage(), "Appuyez de nouveau pour quitter");
        text.get("pressagainexit").put("es", "Presiona de nuevo para salir");
        text.put("youdonthavewritepermissions", new HashMap<>());
        text.get("youdonthavewritepermissions").put(Locale.ENGLISH.getLanguage(), "You don't have write permissions into");
        text.get("youdonthavewritepermissions").put(Locale.FRENCH.getLanguage(), "Vous n'avez pas les permissions d'écriture dans");
        text.get("youdonthavewritepermissions").put("es", "No tienes permiso de escritura en");
        text.put("favorites", new HashMap<>());
        text.get("favorites").put(Locale.ENGLISH.getLanguage(), "Favorites");
        text.get("favorites").put(Locale.FRENCH.getLanguage(), "Favoris");
        text.get("favorites").put("es", "Favoritos");
        text.put("sortby", new HashMap<>());
        text.get("sortby").put(Locale.ENGLISH.getLanguage(), "Sort by");
        text.get("sortby").put(Locale.FRENCH.getLanguage(), "Ranger par");
        text.get("sortby").put("es", "Ordenar por");
        text.put("name", new HashMap<>());
        text.get("name").put(Locale.ENGLISH.getLanguage(), "Name");
        text.get("name").put(Locale.FRENCH.getLanguage(), "Nom");
        text.get("name").put("es", "Nombre");
        text.put("size", new HashMap<>());
        text.get("size").put(Locale.ENGLISH.getLanguage(), "Size");
        text.get("size").put(Locale.FRENCH.getLanguage(), "Taille");
        text.get("size").put("es", "Tamaño");
        text.put("date", new HashMap<>());
        text.get("date").put(Locale.ENGLISH.getLanguage(), "Date");
        text.get("date").put(Locale.FRENCH.getLanguage(), "Date");
        text.get("date").put("es", "Fecha");
        text.put("order", new HashMap<>());
        text.get("order").put(Locale.ENGLISH.getLanguage(), "Order");
        text.get("order").put(Locale.FRENCH.getLanguage(), "Ordre");
        text.get("order").put("es", "Orden");
        text.put("ascending", new HashMap<>());
        text.get("ascending").put(Locale.ENGLISH.getLanguage(), "Ascending");
        text.get("ascending").put(Locale.FRENCH.getLanguage(), "Ascendant");
        text.get("ascending").put("es", "Ascendente");
        text.put("descending", new HashMap<>());
        text.get("descending").put(Locale.ENGLISH.getLanguage(), "Descending");
        text.get("descending").put(Locale.FRENCH.getLanguage(), "Descendant");
        text.get("descending").put("es", "Descendente");
        text.put("details", new HashMap<>());
        text.get("details").put(Locale.ENGLISH.getLanguage(), "Details");
        text.get("details").put(Locale.FRENCH.getLanguage(), "Détails");
        text.get("details").put("es", "Detalles");
        text.put("uninstall", new HashMap<>());
        text.get("uninstall").put(Locale.ENGLISH.getLanguage(), "Uninstall");
        text.get("uninstall").put(Locale.FRENCH.getLanguage(), "Désinstaller");
        text.get("uninstall").put("es", "Desinstalar");
        text.put("addtofavorites", new HashMap<>());
        text.get("addtofavorites").put(Locale.ENGLISH.getLanguage(), "Add to Favorites");
        text.get("addtofavorites").put(Locale.FRENCH.getLanguage(), "Ajouter aux Favoris");
        text.get("addtofavorites").put("es", "Agregar a Favoritos");
        text.put("send", new HashMap<>());
        text.get("send").put(Locale.ENGLISH.getLanguage(), "Send");
        text.get("send").put(Locale.FRENCH.getLanguage(), "Envoyer");
        text.get("send").put("es", "Enviar");
        text.put("deletefromfavorites", new HashMap<>());
        text.get("deletefromfavorites").put(Locale.ENGLISH.getLanguage(), "Delete from Favorites");
        text.get("deletefromfavorites").put(Locale.FRENCH.getLanguage(), "Supprimer de Favoris");
        text.get("deletefromfavorites").put("es", "Eliminar de Favoritos");
        text.put("permissions", new HashMap<>());
        text.get("permissions").put(Locale.ENGLISH.getLanguage(), "Permissions");
        text.get("permissions").put(Locale.FRENCH.getLanguage(), "Permissions");
        text.get("permissions").put("es", "Permisos");
        text.put("path", new HashMap<>());
        text.get("path").put(Locale.ENGLISH.getLanguage(), "Path");
        text.get("path").put(Locale.FRENCH.getLanguage(), "Emplacement");
        text.get("path").put("es", "Ubicación");
        // Two keys share this topic: "batchmode" is a short label and "batchmode_full" is a full
        // sentence.
        text.put("batchmode", new HashMap<>());
        text.get("batchmode").put(Locale.ENGLISH.getLanguage(), "Batch mode");
        text.get("batchmode").put(Locale.FRENCH.getLanguage(), "Mode par lots");
        text.get("batchmode").put("es", "Modo por lotes");
        // Any new key needs all three language entries; a language missing from a key's inner map
        // makes get return null for users of that language.
        text.put("batchmode_full", new HashMap<>());
        text.get("batchmode_full").put(Locale.ENGLISH.getLanguage(), "Select many applications to uninstall");
        text.get("batchmode_full").put(Locale.FRENCH.getLanguage(), "Sélectionner nombreuses applications à désinstaller");
        text.get("batchmode_full").put("es", "Seleccionar varias aplicaciones para desinstalar");
    }
}
