// Build-time stand-in for the Android data-binding compiler and the kotlin-android-extensions
// synthetic properties: reads the processed layouts and the sources, writes Binding/BindingImpl,
// BR, DataBinderMapperImpl, generated.callback listeners and kotlinx.android.synthetic files.
// Usage: java tools/LayoutGen.java <layout dir> <source root> <output dir> [<extra root> ...]
// Extra roots (and ./stubs when present) are only consulted for classes that already exist.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Reads layout XML files and Kotlin/Java sources into static maps, then builds every generated
 * class as text in outFiles before anything touches disk. main fixes the order of calls.
 * learnBrIds must fill brTables from existing mappers and Impls before bindings() names any
 * variables. bindings() gathers brNames, which brs() turns into BR ids that mappers() then reads.
 * Binding, BR, mapper and callback classes are generated only where find() sees no existing file
 * in existRoots. write() finally makes the output directory match outFiles.
 */
public class LayoutGen {
    /**
     * Package of the R class that every generated reference to R.layout and R.id is built on.
     */
    static final String R = "com.jallabex.yeban.R";
    /** Variable ids the first commit's code and mappers already use (literal setVariable(6, ..)). */
    static final Map<String, Map<String, Integer>> KNOWN_BR = Map.of(
        "com.jallabex.guaimeng", Map.of("_all", 0, "act", 1, "bind_phone_layout", 2, "data1", 3, "data2", 4,
            "ev", 5, "layout", 6, "main", 7, "vm", 8, "vm1", 9),
        "com.jallabex.module_live", Map.of("_all", 0, "ev", 1, "main", 2, "vm", 3));
    /**
     * Ids that equal one of these Kotlin keywords are wrapped in backticks when they become
     * synthetic property names.
     */
    static final Set<String> KT_KEYWORDS = Set.of("as", "break", "class", "continue", "do", "else", "false", "for",
        "fun", "if", "in", "interface", "is", "null", "object", "package", "return", "super", "this", "throw",
        "true", "try", "typealias", "typeof", "val", "var", "when", "while");
    /**
     * Setter suffixes that belong to ViewDataBinding itself, such as setLifecycleOwner. They are
     * skipped when scanning setX calls and setter declarations, so they never become binding
     * variables.
     */
    static final Set<String> NOT_VARS = Set.of("Variable", "LifecycleOwner", "ContentView", "DefaultComponent",
        "ContainingBinding", "RootTag");

    /**
     * One bindings-array slot: the raw id, its lowerCamel field (null when there is no id or a
     * duplicate), the fully qualified type, the array index, and whether the view carries a
     * binding_N tag or is the root.
     */
    record V(String id, String field, String type, int slot, boolean tagged) {}
    /**
     * cls is the layout file name in UpperCamel. binding is true only when the root carries the
     * layout/<name>_0 tag.
     */
    static class Layout { String name, cls, rootType; boolean binding; List<V> views = new ArrayList<>(); }
    /**
     * name is the BR constant, cap is the setter suffix and the mField suffix, and type is the
     * parameter type.
     */
    record Var(String name, String cap, String type) {}

    /**
     * layoutDir is read again by included() and syntheticIds(), so it must be set before they run.
     */
    static Path layoutDir, src;
    /**
     * Order counts: find() returns the first root holding the file, so the source root comes
     * before the extra roots and stubs.
     */
    static List<Path> existRoots = new ArrayList<>();
    static Map<String, Layout> layouts = new TreeMap<>();          // file name -> layout
    static Map<String, String> sources = new TreeMap<>();          // path -> text
    /**
     * Seeded from KNOWN_BR, extended by learnBrIds(), and given new ids by brs().
     */
    static Map<String, Map<String, Integer>> brTables = new TreeMap<>(); // pkg -> name -> id
    /**
     * Filled by BR imports in sources and by binding variables. A package with an entry gets a BR
     * class unless one already exists.
     */
    static Map<String, Set<String>> brNames = new TreeMap<>();     // pkg -> names needed in its BR
    static Map<String, String> outFiles = new TreeMap<>();         // relative path -> content

    public static void main(String[] a) throws Exception {
        // At least three arguments are required; fewer throw ArrayIndexOutOfBoundsException.
        layoutDir = Paths.get(a[0]); src = Paths.get(a[1]); Path out = Paths.get(a[2]);
        existRoots.add(src);
        for (int i = 3; i < a.length; i++) existRoots.add(Paths.get(a[i]));
        // The local stubs folder is consulted only when no extra roots are given.
        if (a.length == 3 && Files.isDirectory(Paths.get("stubs"))) existRoots.add(Paths.get("stubs"));
        if (Files.isDirectory(layoutDir))
            try (Stream<Path> s = Files.list(layoutDir)) {
                // Sorting keeps processing and warning order stable from run to run.
                for (Path p : s.filter(p -> p.toString().endsWith(".xml")).sorted().toList()) {
                    String n = p.getFileName().toString().replace(".xml", "");
                    layouts.put(n, parse(n, p));
                }
            }
        if (Files.isDirectory(src))
            try (Stream<Path> s = Files.walk(src)) {
                // Sources are keyed by their path relative to the source root. Backslashes become
                // slashes so that the later endsWith("/DataBinderMapperImpl.java") checks also
                // work on Windows.
                for (Path p : s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).sorted().toList())
                    sources.put(src.relativize(p).toString().replace('\\', '/'), Files.readString(p));
            }
        // The tables are copied into TreeMaps because Map.of is immutable and later steps put into
        // them.
        KNOWN_BR.forEach((k, v) -> brTables.put(k, new TreeMap<>(v)));
        // Must run before bindings(), because varName() and codeVars() resolve names and numeric
        // ids through brTables.
        learnBrIds();
        bindings();
        callbacks();
        // synthetics() runs outside the data-binding chain and reads only layouts and sources.
        synthetics();
        // Disk is touched only here, after all content is built.
        write(out);
    }

    // ---------------------------------------------------------------- layouts
    static Layout parse(String name, Path p) throws Exception {
        // Example: activity_main gives cls ActivityMain.
        Layout l = new Layout(); l.name = name; l.cls = camel(name, true);
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile()).getDocumentElement();
        // Example: the layout activity_main counts as a binding layout only if its root has
        // android:tag="layout/activity_main_0".
        l.binding = ("layout/" + name + "_0").equals(root.getAttribute("android:tag"));
        l.rootType = type(root);
        List<Element> all = new ArrayList<>();
        collect(root, all);
        int max = 0;
        // First pass: the highest binding_N tag sets where numbering starts for untagged views
        // that have ids. With tags binding_1 and binding_3, next starts at 4.
        for (Element e : all) { Matcher m = Pattern.compile("binding_(\\d+)").matcher(e.getAttribute("android:tag"));
            if (m.matches()) max = Math.max(max, Integer.parseInt(m.group(1))); }
        int next = max + 1;
        Set<String> seen = new HashSet<>();
        for (Element e : all) {
            String id = id(e);
            Matcher m = Pattern.compile("binding_(\\d+)").matcher(e.getAttribute("android:tag"));
            boolean tagged = m.matches();
            // A later view whose id camel-cases to a field name already taken is treated as
            // id-less from here on. It then keeps a slot only if it is tagged or is the root.
            if (id != null && !seen.add(camel(id, false))) id = null;   // first view wins a field name
            // The root always takes slot 0 and tagged views take their N. Untagged views with an
            // id get consecutive slots after the highest tag. Views with neither get -1 and are
            // dropped.
            int slot = e == root ? 0 : tagged ? Integer.parseInt(m.group(1)) : id != null ? next++ : -1;
            // The root counts as tagged, so it is never added to sViewsWithIds, and its tag is
            // cleared like the binding_N ones.
            if (slot >= 0) l.views.add(new V(id, id == null ? null : camel(id, false), type(e), slot, tagged || e == root));
        }
        return l;
    }

    static void collect(Element e, List<Element> all) {
        // Returning before recursion also drops every child of these data-binding and focus
        // elements, so none of them gets a slot.
        if (Set.of("requestFocus", "tag", "data", "variable", "import").contains(e.getTagName())) return;
        all.add(e);
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c) collect(c, all);
    }

    static String id(Element e) {
        // Both @+id/name and @id/name match. Anything else, including a missing attribute, gives
        // null.
        Matcher m = Pattern.compile("@\\+?id/(\\w+)").matcher(e.getAttribute("android:id"));
        return m.matches() ? m.group(1) : null;
    }

    static String type(Element e) {
        String t = e.getTagName();
        switch (t) {
            case "view": return e.getAttribute("class").isEmpty() ? "android.view.View" : e.getAttribute("class");
            // An include takes the root type of the included layout, which is parsed in full to
            // find it.
            case "include": { Layout inc = included(e); return inc != null ? inc.rootType : "android.view.View"; }
            case "merge": case "fragment": case "View": case "ViewStub": case "SurfaceView": case "TextureView":
                // merge and fragment have no widget class of their own and are typed as plain
                // View.
                return "android.view." + (t.equals("merge") || t.equals("fragment") ? "View" : t);
            case "WebView": return "android.webkit.WebView";
            // A dotted tag is taken as fully qualified. Any other bare tag is assumed to be in
            // android.widget.
            default: return t.contains(".") ? t : "android.widget." + t;
        }
    }

    static Layout included(Element e) {
        String n = e.getAttribute("layout").replace("@layout/", "");
        Path p = layoutDir.resolve(n + ".xml");
        // A missing or unparsable included layout gives null, so its include is typed as View.
        try { return Files.exists(p) ? parse(n, p) : null; } catch (Exception x) { return null; }
    }

    /**
     * Splits on runs of non-alphanumerics and uppercases the first letter of each part; the first
     * part stays as written when upper is false. Example: bind_phone_layout gives bindPhoneLayout
     * or BindPhoneLayout. Other letters keep their case.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        for (String part : s.split("[^A-Za-z0-9]+")) {
            if (part.isEmpty()) continue;
            b.append(b.length() == 0 && !upper ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- variable ids
    static void learnBrIds() {
        // Matches mapper lines such as sKeys.put(3, "data1") and records name data1 as id 3.
        Pattern mapperKey = Pattern.compile("sKeys\\.put\\((\\d+),\\s*\"(\\w+)\"\\)");
        // Comment lines that mention "variable" are searched for a number followed by a quoted
        // name.
        Pattern comment = Pattern.compile("//[^\\n]*variable[^\\n]*");
        Pattern numName = Pattern.compile("(\\d+)[^\"\\n]*\"(\\w+)\"");
        // Matches dispatch code such as "if (6 == variableId) {" followed by a call to setLayout(,
        // giving id 6 for setter suffix Layout. Comment lines in between are allowed.
        Pattern dispatch = Pattern.compile("(\\d+)\\s*==\\s*variableId\\s*\\)\\s*\\{(?:\\s|//[^\\n]*)*set(\\w+)\\(");
        sources.forEach((path, text) -> {
            String pkg = pkg(text);
            if (path.endsWith("/DataBinderMapperImpl.java")) {
                Matcher m = mapperKey.matcher(text);
                while (m.find()) brTables.computeIfAbsent(pkg, k -> new TreeMap<>()).put(m.group(2), Integer.parseInt(m.group(1)));
            } else if (pkg.endsWith(".databinding") && path.endsWith("BindingImpl.java")) {
                // An Impl in x.databinding records its ids under x, where that module's BR lives.
                Map<String, Integer> t = brTables.computeIfAbsent(parent(pkg), k -> new TreeMap<>());
                Matcher c = comment.matcher(text);
                while (c.find()) { Matcher m = numName.matcher(c.group()); if (m.find()) t.put(m.group(2), Integer.parseInt(m.group(1))); }
                Matcher d = dispatch.matcher(text);
                while (d.find()) if (!t.containsValue(Integer.parseInt(d.group(1)))) t.put(varName(parent(pkg), d.group(2)), Integer.parseInt(d.group(1)));
            }
        });
    }

    /** The BR name in pkg whose setter is set&lt;cap&gt;: a known name if one matches, else lowerCamel. */
    static String varName(String pkg, String cap) {
        // An existing name wins when it camel-cases to the setter suffix, so setBindPhoneLayout
        // maps back to bind_phone_layout instead of bindPhoneLayout.
        for (String n : brTables.getOrDefault(pkg, Map.of()).keySet()) if (camel(n, true).equals(cap)) return n;
        return Character.toLowerCase(cap.charAt(0)) + cap.substring(1);
    }

    // ---------------------------------------------------------------- bindings
    static void bindings() {
        // Example: a.b.databinding.ActivityMainBinding or ...BindingImpl gives the key
        // a.b:ActivityMain. The lazy name group keeps the Binding suffix out of the name.
        Pattern ref = Pattern.compile("\\b([a-z]\\w*(?:\\.[a-z_]\\w*)*)\\.databinding\\.([A-Z]\\w*?)Binding(?:Impl)?\\b");
        Pattern cls = Pattern.compile("(?:class|interface)\\s+([A-Z]\\w*?)Binding(?:Impl)?\\b");
        Map<String, Set<String>> users = new TreeMap<>();             // "pkg:Name" -> source paths
        sources.forEach((path, text) -> {
            Matcher m = ref.matcher(text);
            while (m.find()) users.computeIfAbsent(m.group(1) + ":" + m.group(2), k -> new TreeSet<>()).add(path);
            String p = pkg(text);
            // A class declared in an x.databinding file also counts as a user of its own binding,
            // so existing Binding and Impl files take part too.
            if (p.endsWith(".databinding")) { Matcher c = cls.matcher(text);
                if (c.find()) users.computeIfAbsent(parent(p) + ":" + c.group(1), k -> new TreeSet<>()).add(path); }
            // Each package imported as X.BR collects every BR.name the importing file mentions.
            Matcher br = Pattern.compile("import\\s+([\\w.]+)\\.BR\\b").matcher(text);
            while (br.find()) brNames.computeIfAbsent(br.group(1), k -> new TreeSet<>()).addAll(brRefs(text));
        });
        Map<String, Layout> byCls = new TreeMap<>();
        // Only binding layouts qualify. If two layout names camel-case to the same class, the
        // first in name order wins.
        for (Layout l : layouts.values()) if (l.binding) byCls.putIfAbsent(l.cls, l);
        Map<String, Map<String, Layout>> impls = new TreeMap<>();     // pkg -> Impl class -> layout
        for (String key : users.keySet()) {
            String pkg = key.split(":")[0], name = key.split(":")[1];
            Layout l = byCls.get(name);
            // No binding layout has that class name. A warning appears only when a non-binding
            // layout shares it, and the user reference is skipped either way.
            if (l == null) {
                layouts.values().stream().filter(x -> x.cls.equals(name)).forEach(x -> System.err.println(
                    "LayoutGen: layout " + x.name + " has no layout/" + x.name + "_0 root tag; " + name + "Binding skipped"));
                continue;
            }
            String dpkg = pkg + ".databinding";
            String absF = find(dpkg, name + "Binding"), implF = find(dpkg, name + "BindingImpl");
            // The layout is registered for the module mapper even when both classes already exist,
            // so the mapper can still create the Impl.
            impls.computeIfAbsent(pkg, k -> new TreeMap<>()).put(name + "BindingImpl", l);
            if (absF != null && implF != null) continue;
            List<String[]> fields = new ArrayList<>();   // {type, name}
            // Views with field names are sorted alphabetically. This order sets both the field
            // list and the constructor parameter order.
            List<V> named = l.views.stream().filter(v -> v.field != null).sorted(Comparator.comparing(V::field)).toList();
            for (V v : named) fields.add(new String[]{v.type, v.field});
            List<Var> vars;
            if (implF != null) {
                String it = read(implF);
                // The casts in an existing Impl's super call supply the view types. They are
                // applied by position, so they line up only if the Impl passes its views in the
                // same alphabetical field order.
                Matcher sup = Pattern.compile("super\\(\\s*bindingComponent\\s*,\\s*root\\s*,\\s*\\d+([^;]*)\\);").matcher(it);
                if (sup.find()) {
                    List<String> types = new ArrayList<>();
                    Matcher c = Pattern.compile("\\(\\s*([\\w.]+)\\s*\\)\\s*bindings\\[(\\d+)\\]").matcher(sup.group(1));
                    while (c.find()) types.add(c.group(1));
                    // The types are copied only when the counts agree; otherwise the
                    // layout-derived types stay and a warning is printed.
                    if (types.size() == fields.size()) for (int i = 0; i < types.size(); i++) fields.get(i)[0] = types.get(i);
                    else System.err.println("LayoutGen: " + name + "BindingImpl passes " + types.size() + " views but layout " + l.name + " has " + fields.size() + " ids");
                }
                vars = setters(it, pkg, false);
                // Each id is compared with the slot the layout would give it. A mismatch only
                // prints a warning and changes no output.
                Map<String, Integer> slots = new HashMap<>();   // warn where the layout would map views elsewhere
                for (V v : l.views) if (v.id != null) slots.put(v.id, v.slot);
                Matcher w = Pattern.compile("sViewsWithIds\\.put\\([\\w.]*R\\.id\\.(\\w+)\\s*,\\s*(\\d+)\\)").matcher(it);
                while (w.find()) if (!Integer.valueOf(w.group(2)).equals(slots.get(w.group(1))))
                    System.err.println("LayoutGen: " + name + "BindingImpl maps id " + w.group(1) + " to slot " + w.group(2) + ", layout " + l.name + " gives " + slots.get(w.group(1)));
            } else if (absF != null) {
                vars = setters(read(absF), pkg, true);
            } else {
                // With no class to read, variables come from how the user sources set them, typed
                // as Object.
                vars = codeVars(pkg, users.get(key), named);
            }
            for (Var v : vars) brNames.computeIfAbsent(pkg, k -> new TreeSet<>()).add(v.name);
            // Makes sure the package gets a BR even when it has no variables.
            brNames.computeIfAbsent(pkg, k -> new TreeSet<>());
            String dir = dpkg.replace('.', '/') + "/";
            if (absF == null) outFiles.put(dir + name + "Binding.java", bindingClass(dpkg, name, l, fields, vars));
            if (implF == null) {
                // When the abstract class already exists, the Impl passes views that match its
                // protected constructor's parameters, not the layout's field list.
                List<String[]> ctor = absF != null ? ctorParams(read(absF), name + "Binding") : fields;
                outFiles.put(dir + name + "BindingImpl.java", implClass(pkg, name, l, ctor, vars));
            }
        }
        brs();
        mappers(impls);
    }

    static Set<String> brRefs(String text) {
        Set<String> s = new TreeSet<>();
        Matcher m = Pattern.compile("\\bBR\\.(\\w+)").matcher(text);
        while (m.find()) s.add(m.group(1));
        return s;
    }

    /** Variables the given sources set on a binding: BR.x, setVariable(n, ..), b.setX(..), b.x = .. */
    static List<Var> codeVars(String pkg, Set<String> paths, List<V> views) {
        Set<String> names = new TreeSet<>();
        Map<Integer, String> byId = new HashMap<>();
        brTables.getOrDefault(pkg, Map.of()).forEach((n, i) -> byId.put(i, n));
        Set<String> fields = views.stream().map(V::field).collect(Collectors.toSet());
        for (String p : paths) {
            String t = sources.get(p);
            // setVariable(BR.vm, ..) gives vm directly. setVariable(6, ..) is looked up in the
            // package's id table, and an id with no name there is ignored.
            Matcher m = Pattern.compile("setVariable\\(\\s*(?:[\\w.]*BR\\.(\\w+)|(\\d+))\\s*,").matcher(t);
            while (m.find()) { String n = m.group(1) != null ? m.group(1) : byId.get(Integer.parseInt(m.group(2))); if (n != null) names.add(n); }
            // Matches binding.setX(, binding!!.setX( and binding?.setX(. Receivers ending in Util,
            // such as DataBindingUtil, and the ViewDataBinding setters in NOT_VARS are skipped.
            m = Pattern.compile("\\b(\\w*[Bb]inding\\w*)(?:!!|\\?)?\\.set([A-Z]\\w*)\\s*\\(").matcher(t);
            while (m.find()) if (!m.group(1).endsWith("Util") && !NOT_VARS.contains(m.group(2))) names.add(varName(pkg, m.group(2)));
            // Kotlin property assignments such as binding.vm = x. The lookahead keeps ==
            // comparisons out, and view fields, lifecycleOwner and root are not counted as
            // variables.
            m = Pattern.compile("\\b\\w*[Bb]inding(?:!!|\\?)?\\.([a-z]\\w*)\\s*=(?!=)").matcher(t);
            while (m.find()) if (!fields.contains(m.group(1)) && !m.group(1).equals("lifecycleOwner") && !m.group(1).equals("root"))
                names.add(varName(pkg, camel(m.group(1), true)));
        }
        // _all is the reserved id 0 in every BR, not a settable variable.
        names.remove("_all");
        return names.stream().map(n -> new Var(n, camel(n, true), "java.lang.Object")).toList();
    }

    /** Variable setters of an existing Binding (abstract) or Impl (@Override), with their types. */
    static List<Var> setters(String text, String pkg, boolean abs) {
        List<Var> vs = new ArrayList<>();
        // Only one-parameter setters match. Leading annotations are allowed, and a generic type is
        // captured up to its first closing angle bracket.
        Matcher m = Pattern.compile((abs ? "abstract\\s+void" : "public\\s+void")
            + "\\s+set(\\w+)\\s*\\(\\s*(?:@[\\w.]+\\s+)*([\\w.]+(?:<[^>]*>)?)\\s+\\w+\\s*\\)").matcher(text);
        while (m.find()) if (!NOT_VARS.contains(m.group(1))) vs.add(new Var(varName(pkg, m.group(1)), m.group(1), resolve(text, m.group(2))));
        return vs;
    }

    static List<String[]> ctorParams(String text, String cls) {
        Matcher m = Pattern.compile("protected\\s+" + cls + "\\s*\\(([^)]*)\\)").matcher(text);
        List<String[]> ps = new ArrayList<>();
        if (!m.find()) return ps;
        // Annotations are stripped first. Index 3 onward skips the component, root and
        // local-field-count parameters that every binding constructor starts with.
        String[] parts = m.group(1).replaceAll("@[\\w.]+\\s+", "").split(",");
        for (int i = 3; i < parts.length; i++) {
            String[] tn = parts[i].trim().split("\\s+");
            // Each remaining parameter is "Type name"; the type is qualified through the file's
            // imports.
            ps.add(new String[]{resolve(text, tn[0]), tn[1]});
        }
        return ps;
    }

    /**
     * Qualified or primitive types pass through unchanged, then a matching import is tried, then
     * common java.lang names, and otherwise the file's own package. Example: List<String> with
     * import java.util.List gives java.util.List<String>.
     */
    static String resolve(String text, String type) {
        String base = type.replaceAll("<.*", "");
        if (base.contains(".") || base.matches("boolean|int|long|float|double|char|byte|short")) return type;
        Matcher m = Pattern.compile("import\\s+([\\w.]+\\." + base + ")\\s*;").matcher(text);
        if (m.find()) return m.group(1) + type.substring(base.length());
        if (base.matches("String|Object|Integer|Boolean|Long|Float|Double|CharSequence")) return "java.lang." + type;
        return pkg(text) + "." + type;
    }

    static String bindingClass(String dpkg, String name, Layout l, List<String[]> fields, List<Var> vars) {
        String c = name + "Binding", lay = R + ".layout." + l.name;
        StringBuilder b = head(dpkg, "layout/" + l.name + ".xml");
        b.append("public abstract class ").append(c).append(" extends androidx.databinding.ViewDataBinding {\n");
        for (String[] f : fields) b.append("  @androidx.annotation.NonNull\n  public final ").append(f[0]).append(' ').append(f[1]).append(";\n\n");
        for (Var v : vars) b.append("  @androidx.databinding.Bindable\n  protected ").append(v.type).append(" m").append(v.cap).append(";\n\n");
        b.append("  protected ").append(c).append("(Object _bindingComponent, android.view.View _root, int _localFieldCount");
        for (String[] f : fields) b.append(",\n      ").append(f[0]).append(' ').append(f[1]);
        b.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (String[] f : fields) b.append("    this.").append(f[1]).append(" = ").append(f[1]).append(";\n");
        b.append("  }\n");
        for (Var v : vars) b.append("\n  public abstract void set").append(v.cap).append("(@androidx.annotation.Nullable ").append(v.type).append(' ')
            .append(v.cap).append(");\n\n  @androidx.annotation.Nullable\n  public ").append(v.type).append(" get").append(v.cap)
            .append("() {\n    return m").append(v.cap).append(";\n  }\n");
        String ni = "@androidx.annotation.NonNull android.view.LayoutInflater inflater", co = "@androidx.annotation.Nullable Object component";
        String gr = "@androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot", dc = "androidx.databinding.DataBindingUtil.getDefaultComponent()";
        String nn = "\n  @androidx.annotation.NonNull\n", dep = nn + "  @Deprecated\n";
        b.append(nn).append("  public static ").append(c).append(" inflate(").append(ni).append(", ").append(gr).append(") {\n    return inflate(inflater, root, attachToRoot, ").append(dc).append(");\n  }\n")
         .append(dep).append("  public static ").append(c).append(" inflate(").append(ni).append(", ").append(gr).append(", ").append(co).append(") {\n    return androidx.databinding.ViewDataBinding.<")
         .append(c).append(">inflateInternal(inflater, ").append(lay).append(", root, attachToRoot, component);\n  }\n")
         .append(nn).append("  public static ").append(c).append(" inflate(").append(ni).append(") {\n    return inflate(inflater, ").append(dc).append(");\n  }\n")
         .append(dep).append("  public static ").append(c).append(" inflate(").append(ni).append(", ").append(co).append(") {\n    return androidx.databinding.ViewDataBinding.<")
         .append(c).append(">inflateInternal(inflater, ").append(lay).append(", null, false, component);\n  }\n")
         .append("\n  public static ").append(c).append(" bind(@androidx.annotation.NonNull android.view.View view) {\n    return bind(view, ").append(dc).append(");\n  }\n")
         .append("\n  @Deprecated\n  public static ").append(c).append(" bind(@androidx.annotation.NonNull android.view.View view, ").append(co).append(") {\n    return (")
         .append(c).append(") bind(component, view, ").append(lay).append(");\n  }\n}\n");
        return b.toString();
    }

    /**
     * Emits an Impl that maps views into slots, passes them to the Binding constructor, and tracks
     * variable changes with dirty bits. executeBindings only clears the bits and writes nothing to
     * views.
     */
    static String implClass(String pkg, String name, Layout l, List<String[]> ctor, List<Var> vars) {
        String c = name + "BindingImpl", br = pkg + ".BR.";
        // The bindings array must hold the highest slot. Slots 0, 3 and 5 give a length of 6.
        int size = l.views.stream().mapToInt(V::slot).max().orElse(0) + 1;
        Map<String, V> byField = new HashMap<>();
        for (V v : l.views) if (v.field != null) byField.put(v.field, v);
        StringBuilder b = head(pkg + ".databinding", "layout/" + l.name + ".xml");
        b.append("public class ").append(c).append(" extends ").append(name).append("Binding {\n\n")
         .append("    @androidx.annotation.Nullable\n    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;\n")
         .append("    @androidx.annotation.Nullable\n    private static final android.util.SparseIntArray sViewsWithIds;\n")
         .append("    static {\n        sIncludes = null;\n        sViewsWithIds = new android.util.SparseIntArray();\n");
        // Tagged views are found by their binding_N tags, so only untagged views with ids need
        // entries here.
        for (V v : l.views) if (!v.tagged && v.id != null) b.append("        sViewsWithIds.put(").append(R).append(".id.").append(v.id).append(", ").append(v.slot).append(");\n");
        b.append("    }\n\n    public ").append(c).append("(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {\n")
         .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(size).append(", sIncludes, sViewsWithIds));\n    }\n\n")
         .append("    private ").append(c).append("(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {\n")
         .append("        super(bindingComponent, root, 0");
        // Each constructor parameter is matched by field name to a view. A name with no view warns
        // and falls back to slot 0, the root.
        for (String[] p : ctor) {
            V v = byField.get(p[1]);
            if (v == null) System.err.println("LayoutGen: layout " + l.name + " has no id for field " + p[1]);
            b.append("\n            , (").append(p[0]).append(") bindings[").append(v == null ? 0 : v.slot).append("]");
        }
        b.append("\n            );\n");
        // binding_N tags and the root tag are cleared once the views sit in the array. The null
        // check covers slots left empty.
        for (V v : l.views) if (v.tagged) b.append("        if (bindings[").append(v.slot).append("] != null) ((android.view.View) bindings[").append(v.slot).append("]).setTag(null);\n");
        // invalidateAll sets the bit just above the variable bits. With two variables, the setters
        // use 0x1 and 0x2, and invalidateAll uses 0x4.
        b.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n")
         .append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n                mDirtyFlags = 0x").append(Long.toHexString(1L << vars.size())).append("L;\n        }\n        requestRebind();\n    }\n\n")
         .append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n        return false;\n    }\n\n")
         .append("    @Override\n    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {\n        boolean variableSet = true;\n        ");
        // Builds an if/else-if chain on the BR ids. Each branch ends in "else", so the final block
        // that sets variableSet to false completes the chain. With no variables, only the return
        // remains.
        for (Var v : vars) b.append("if (").append(br).append(v.name).append(" == variableId) {\n            set").append(v.cap).append("((").append(v.type).append(") variable);\n        }\n        else ");
        b.append(vars.isEmpty() ? "" : "{\n            variableSet = false;\n        }\n").append("        return variableSet;\n    }\n");
        // The setter for the i-th variable sets dirty bit 1<<i, then notifies with its BR id and
        // requests a rebind.
        for (int i = 0; i < vars.size(); i++) { Var v = vars.get(i);
            b.append("\n    @Override\n    public void set").append(v.cap).append("(@androidx.annotation.Nullable ").append(v.type).append(' ').append(v.cap).append(") {\n")
             .append("        this.m").append(v.cap).append(" = ").append(v.cap).append(";\n        synchronized(this) {\n            mDirtyFlags |= 0x")
             .append(Long.toHexString(1L << i)).append("L;\n        }\n        notifyPropertyChanged(").append(br).append(v.name).append(");\n        super.requestRebind();\n    }\n"); }
        b.append("\n    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        return false;\n    }\n\n")
         .append("    @Override\n    protected void executeBindings() {\n        synchronized(this) {\n            mDirtyFlags = 0;\n        }\n    }\n")
         .append("    // dirty flag\n    private  long mDirtyFlags = 0xffffffffffffffffL;\n}\n");
        return b.toString();
    }

    // ---------------------------------------------------------------- BR and mappers
    static void brs() {
        // A package whose BR already exists keeps its own and is skipped.
        for (var e : brNames.entrySet()) {
            String pkg = e.getKey();
            if (find(pkg, "BR") != null) continue;
            Map<String, Integer> t = brTables.computeIfAbsent(pkg, k -> new TreeMap<>());
            // _all is pinned to 0 even when the table already exists.
            t.put("_all", 0);
            // New names are numbered after the highest id already known. With known ids up to 9,
            // the first new name gets 10, in the set's alphabetical order.
            int next = t.values().stream().mapToInt(i -> i).max().orElse(0) + 1;
            for (String n : e.getValue()) if (!t.containsKey(n)) t.put(n, next++);
            StringBuilder b = head(pkg, "the variables the code sets");
            b.append("public class BR {\n");
            // Constants are written in id order.
            t.entrySet().stream().sorted(Map.Entry.comparingByValue()).forEach(x ->
                b.append("  public static final int ").append(x.getKey()).append(" = ").append(x.getValue()).append(";\n"));
            outFiles.put(pkg.replace('.', '/') + "/BR.java", b.append("}\n").toString());
        }
    }

    static void mappers(Map<String, Map<String, Layout>> impls) {
        // all holds every package the merged mapper will include. named holds the packages that
        // need a module mapper of their own.
        Set<String> all = new TreeSet<>(), named = new TreeSet<>();
        // Packages that an existing mapper instantiates with new X.DataBinderMapperImpl( are
        // treated as modules needing a mapper, as are all packages with Impls.
        Pattern dep = Pattern.compile("new\\s+([\\w.]+)\\.DataBinderMapperImpl\\s*\\(");
        sources.forEach((path, text) -> { if (path.endsWith("/DataBinderMapperImpl.java")) {
            all.add(pkg(text)); Matcher m = dep.matcher(text); while (m.find()) named.add(m.group(1)); } });
        named.addAll(impls.keySet());
        for (String pkg : named) {
            all.add(pkg);
            if (find(pkg, "DataBinderMapperImpl") != null) continue;
            Map<String, Layout> ls = impls.getOrDefault(pkg, Map.of());
            // A package with no known ids gets a table holding only _all.
            Map<String, Integer> br = brTables.getOrDefault(pkg, Map.of("_all", 0));
            StringBuilder b = head(pkg, "the layouts of " + pkg + ".databinding");
            b.append("public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {\n")
             .append("  private static final java.util.HashMap<Integer, String> LAYOUTS = new java.util.HashMap<>();\n")
             .append("  private static final java.util.HashMap<Integer, String> VARIABLES = new java.util.HashMap<>();\n  static {\n");
            // LAYOUTS maps each R.layout id to its layout name. getDataBinder checks the view's
            // layout/<name>_0 tag against that name before creating the Impl.
            ls.forEach((impl, l) -> b.append("    LAYOUTS.put(").append(R).append(".layout.").append(l.name).append(", \"").append(l.name).append("\");\n"));
            br.entrySet().stream().sorted(Map.Entry.comparingByValue()).forEach(x ->
                b.append("    VARIABLES.put(").append(x.getValue()).append(", \"").append(x.getKey()).append("\");\n"));
            b.append("  }\n\n  @Override\n  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {\n")
             .append("    String name = LAYOUTS.get(layoutId);\n    if (name == null) {\n      return null;\n    }\n    Object tag = view.getTag();\n")
             .append("    if (tag == null) {\n      throw new RuntimeException(\"view must have a tag\");\n    }\n")
             .append("    if (!(\"layout/\" + name + \"_0\").equals(tag)) {\n      throw new IllegalArgumentException(\"The tag for \" + name + \" is invalid. Received: \" + tag);\n    }\n")
             .append("    switch (name) {\n");
            ls.forEach((impl, l) -> b.append("      case \"").append(l.name).append("\": return new ").append(pkg).append(".databinding.").append(impl).append("(component, view);\n"));
            // The array-of-views variant only validates its input and then returns null for every
            // layout.
            b.append("    }\n    return null;\n  }\n\n  @Override\n  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {\n")
             .append("    if (views == null || views.length == 0 || !LAYOUTS.containsKey(layoutId)) {\n      return null;\n    }\n")
             .append("    if (views[0].getTag() == null) {\n      throw new RuntimeException(\"view must have a tag\");\n    }\n    return null;\n  }\n\n")
             .append("  @Override\n  public int getLayoutId(String tag) {\n    if (tag == null) {\n      return 0;\n    }\n")
             .append("    for (java.util.Map.Entry<Integer, String> e : LAYOUTS.entrySet()) {\n      if (tag.equals(\"layout/\" + e.getValue() + \"_0\")) {\n        return e.getKey();\n      }\n    }\n    return 0;\n  }\n\n")
             .append("  @Override\n  public String convertBrIdToString(int localId) {\n    return VARIABLES.get(localId);\n  }\n\n")
             .append("  @Override\n  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {\n    return new java.util.ArrayList<androidx.databinding.DataBinderMapper>();\n  }\n}\n");
            outFiles.put(pkg.replace('.', '/') + "/DataBinderMapperImpl.java", b.toString());
        }
        // The root package itself is dropped so the merged mapper never adds an instance of
        // itself.
        all.remove("androidx.databinding");
        if (find("androidx.databinding", "DataBinderMapperImpl") == null) {
            StringBuilder b = head("androidx.databinding", "every module mapper");
            // MergedDataBinderMapper is referenced unqualified because the generated class lives
            // in the androidx.databinding package.
            b.append("public class DataBinderMapperImpl extends MergedDataBinderMapper {\n  public DataBinderMapperImpl() {\n");
            for (String p : all) b.append("    addMapper(new ").append(p).append(".DataBinderMapperImpl());\n");
            outFiles.put("androidx/databinding/DataBinderMapperImpl.java", b.append("  }\n}\n").toString());
        }
    }

    // ---------------------------------------------------------------- generated.callback
    static final Map<String, String[]> CALLBACKS = Map.of(   // listener -> {interface, method, params, args}
        "OnClickListener", new String[]{"android.view.View.OnClickListener", "onClick", "android.view.View callbackArg_0", "callbackArg_0"},
        "OnLongClickListener", new String[]{"android.view.View.OnLongClickListener", "onLongClick", "android.view.View callbackArg_0", "callbackArg_0"},
        "OnCheckedChangeListener", new String[]{"android.widget.CompoundButton.OnCheckedChangeListener", "onCheckedChanged",
            "android.widget.CompoundButton callbackArg_0, boolean callbackArg_1", "callbackArg_0, callbackArg_1"});

    static void callbacks() {
        Set<String> used = new TreeSet<>();
        // Collects every X.generated.callback.Name reference from any source.
        sources.forEach((path, text) -> { Matcher m = Pattern.compile("([\\w.]+)\\.generated\\.callback\\.(\\w+)").matcher(text);
            while (m.find()) used.add(m.group(1) + ".generated.callback:" + m.group(2)); });
        for (String u : used) {
            String pkg = u.split(":")[0], n = u.split(":")[1];
            String[] d = CALLBACKS.get(n);
            // Names missing from CALLBACKS are reported and produce no file.
            if (d == null) { System.err.println("LayoutGen: unknown generated callback " + n); continue; }
            if (find(pkg, n) != null) continue;
            // Only OnLongClickListener returns a value, so only it gets a boolean return and a
            // return statement.
            boolean ret = n.equals("OnLongClickListener");
            // Example: onClick gives _internalCallbackOnClick, the method the Listener interface
            // declares and the Impl must implement.
            String ret1 = ret ? "boolean" : "void", call = "_internalCallback" + Character.toUpperCase(d[1].charAt(0)) + d[1].substring(1);
            StringBuilder b = head(pkg, "the listeners the Impls create");
            // The listener stores its Listener and sourceId, and forwards each event to the
            // Listener with that sourceId.
            b.append("public final class ").append(n).append(" implements ").append(d[0]).append(" {\n  final Listener mListener;\n  final int mSourceId;\n\n")
             .append("  public ").append(n).append("(Listener listener, int sourceId) {\n    mListener = listener;\n    mSourceId = sourceId;\n  }\n\n")
             .append("  @Override\n  public ").append(ret1).append(' ').append(d[1]).append('(').append(d[2]).append(") {\n    ")
             .append(ret ? "return " : "").append("mListener.").append(call).append("(mSourceId , ").append(d[3]).append(");\n  }\n\n")
             .append("  public interface Listener {\n    ").append(ret1).append(' ').append(call).append("(int sourceId , ").append(d[2]).append(");\n  }\n}\n");
            outFiles.put(pkg.replace('.', '/') + "/" + n + ".java", b.toString());
        }
    }

    // ---------------------------------------------------------------- kotlinx.android.synthetic
    // Callers use the properties as non-null; android-all marks findViewById @Nullable, so the
    // getters use requireViewById (API 28), which throws for an id missing from the shown tree.
    static void synthetics() throws Exception {
        // Only wildcard imports in .kt files are honored; imports of single properties are not
        // seen.
        Set<String> want = new TreeSet<>();
        sources.forEach((path, text) -> { if (path.endsWith(".kt")) {
            Matcher m = Pattern.compile("import\\s+kotlinx\\.android\\.synthetic\\.main\\.(\\w+)\\.\\*").matcher(text);
            while (m.find()) want.add(m.group(1)); } });
        for (String n : want) {
            if (!layouts.containsKey(n)) { System.err.println("LayoutGen: no layout " + n + " for its synthetic import"); continue; }
            Map<String, String> ids = new LinkedHashMap<>();
            // Ids from included layouts are added too. putIfAbsent keeps the first type seen for
            // an id.
            syntheticIds(n, ids, new HashSet<>());
            StringBuilder b = new StringBuilder("// Generated by tools/LayoutGen.java from layout/" + n
                + ".xml: stands in for the kotlin-android-extensions synthetic view properties.\n"
                + "@file:Suppress(\"unused\", \"EXTENSION_SHADOWED_BY_MEMBER\")\n\npackage kotlinx.android.synthetic.main." + n + "\n\n");
            // One extension property per id for each receiver. Fragment getters go through
            // requireView(); the others call requireViewById on the receiver.
            String[][] recv = {{"android.app.Activity", ""}, {"androidx.fragment.app.Fragment", "requireView()."},
                {"android.app.Dialog", ""}, {"android.view.View", ""}};
            for (String[] r : recv) for (var e : ids.entrySet()) {
                // A keyword id is backticked both in the property name and in the R.id reference.
                String p = KT_KEYWORDS.contains(e.getKey()) ? "`" + e.getKey() + "`" : e.getKey();
                b.append("val ").append(r[0]).append('.').append(p).append(": ").append(e.getValue()).append("\n    get() = ").append(r[1])
                 .append("requireViewById<").append(e.getValue()).append(">(").append(R).append(".id.").append(p).append(")\n");
            }
            // Each layout gets one file, named after the layout in UpperCamel, inside its own
            // synthetic package.
            outFiles.put("kotlinx/android/synthetic/main/" + n + "/" + camel(n, true) + ".kt", b.toString());
        }
    }

    static void syntheticIds(String n, Map<String, String> ids, Set<String> done) throws Exception {
        // The done set stops a layout from being visited twice, which also ends include cycles.
        if (!done.add(n) || !Files.exists(layoutDir.resolve(n + ".xml"))) return;
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layoutDir.resolve(n + ".xml").toFile()).getDocumentElement();
        List<Element> all = new ArrayList<>();
        collect(root, all);
        for (Element e : all) {
            String id = id(e);
            if (id != null) ids.putIfAbsent(id, type(e));
            // The include element's own id is recorded before recursing, so it takes precedence
            // over ids inside the included layout.
            if (e.getTagName().equals("include")) syntheticIds(e.getAttribute("layout").replace("@layout/", ""), ids, done);
        }
    }

    // ---------------------------------------------------------------- helpers
    static StringBuilder head(String pkg, String from) {
        return new StringBuilder("// Generated by tools/LayoutGen.java from " + from
            + ": stands in for the Android data-binding compiler's output.\npackage " + pkg + ";\n\n");
    }

    /**
     * Takes the first package line; a source without one gives "".
     */
    static String pkg(String text) {
        Matcher m = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)").matcher(text);
        return m.find() ? m.group(1) : "";
    }

    /**
     * Drops the last segment. A name without a dot throws StringIndexOutOfBoundsException.
     */
    static String parent(String pkg) { return pkg.substring(0, pkg.lastIndexOf('.')); }

    /** The existing file (source root first, then existence-only roots) declaring pkg.cls, or null. */
    static String find(String pkg, String cls) {
        String rel = pkg.replace('.', '/') + "/" + cls;
        // .java is tried before .kt in each root, and the first match wins.
        for (Path r : existRoots) for (String ext : new String[]{".java", ".kt"})
            if (Files.exists(r.resolve(rel + ext))) return r.resolve(rel + ext).toString();
        return null;
    }

    static String read(String f) {
        // IOException is rethrown unchecked, aborting the run.
        try { return Files.readString(Paths.get(f)); } catch (IOException e) { throw new RuntimeException(e); }
    }

    static void write(Path out) throws IOException {
        Files.createDirectories(out);
        List<Path> old;
        // Reverse path order lists children before their parents, which the empty-directory pass
        // below needs.
        try (Stream<Path> s = Files.walk(out)) { old = s.sorted(Comparator.reverseOrder()).toList(); }
        for (Path p : old) {
            String rel = out.relativize(p).toString().replace('\\', '/');
            // Any file in the output directory that this run did not produce is deleted.
            if (Files.isRegularFile(p) && !outFiles.containsKey(rel)) Files.delete(p);
        }
        for (var e : outFiles.entrySet()) {
            Path p = out.resolve(e.getKey());
            // Files whose content is unchanged are not rewritten, so their modification time stays
            // the same.
            if (Files.exists(p) && Files.readString(p).equals(e.getValue())) continue;
            Files.createDirectories(p.getParent());
            Files.writeString(p, e.getValue());
        }
        // Directories emptied by the deletions are removed deepest first, so a parent can empty
        // out and go in the same pass. The output root itself is kept.
        for (Path p : old) if (Files.isDirectory(p) && !p.equals(out)) try (Stream<Path> s = Files.list(p)) { if (s.findAny().isEmpty()) Files.delete(p); }
    }
}
