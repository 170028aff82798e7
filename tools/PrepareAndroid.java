// Build step (run by exec-maven-plugin in generate-sources / generate-test-sources) that does what
// Android's Gradle plugin would: explodes the AARs copied by maven-dependency-plugin, puts their classes
// on the class path, links the app's and the libraries' resources with Debian's aapt and writes an R
// class for each library package. Usage: java PrepareAndroid.java main|test <basedir>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class PrepareAndroid {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // Libraries whose resources win over the others when names clash (aapt: the first -S wins).
    static final String[] FIRST = {"material", "preference", "biometric", "constraintlayout", "appcompat"};

    /**
     * args[0] picks the mode and args[1] is the project base directory. Any mode other than "test"
     * runs the full link, and too few arguments end in an index exception.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[1]).toAbsolutePath();
        Path target = base.resolve("target");
        // Test mode only unpacks the test AARs' classes and writes the test config. That config
        // points at resources.ap_, so the main mode must already have produced that file.
        if (args[0].equals("test")) {
            for (Path aar : list(target.resolve("test-aars"))) unpackClasses(aar, target.resolve("test-classes"));
            Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
            Files.createDirectories(config.getParent());
            Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                    + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                    + "\nandroid_custom_package=com.draderel.secretnotes\n");
            return;
        }
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // Each entry holds the AAR name without ".aar", the manifest package, the extracted R.txt
        // path and the extracted res directory; the last is null when the AAR has no res/ entries.
        List<String[]> libs = new ArrayList<>(); // {name, package, R.txt path, res dir}
        for (Path aar : list(target.resolve("aars"))) {
            // FIRST is matched against this name exactly. "material.aar" becomes "material" and
            // gets priority, but a name with any suffix falls to the default rank.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = resRoot.resolve(name);
            unpackClasses(aar, classes);
            String pkg = null;
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        // The first package attribute in the manifest is taken. If there is none,
                        // pkg stays null and the library is left out of linking and R generation
                        // below.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        Files.createDirectories(dir);
                        Files.writeString(dir.resolve("R.txt"), read(zip, e));
                    } else if (n.startsWith("res/")) {
                        hasRes = true;
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        // Only XML resources go through patch. Images and other binary files are
                        // copied byte for byte.
                        if (n.endsWith(".xml")) Files.writeString(out, patch(n, read(zip, e)));
                        else try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // A library missing a package or an R.txt still has its classes unpacked, but it gets
            // no -S and no R class.
            if (pkg != null && Files.exists(dir.resolve("R.txt")))
                libs.add(new String[]{name, pkg, dir.resolve("R.txt").toString(), hasRes ? dir.resolve("res").toString() : null});
        }
        // Libraries named in FIRST come first, in FIRST's order, and all others share rank
        // FIRST.length. The sort is stable, so the others keep list()'s file-name order. Example:
        // [appcompat, core, material] sorts to [material, appcompat, core].
        libs.sort(Comparator.comparingInt(l -> { int i = Arrays.asList(FIRST).indexOf(l[0]); return i < 0 ? FIRST.length : i; }));
        // The app's own res directory is the first -S, so it beats every library.
        // --auto-add-overlay lets library resources the app never declares be added instead of
        // rejected.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", base.resolve("src/main/res").toString()));
        for (String[] l : libs) if (l[3] != null) { cmd.add("-S"); cmd.add(l[3]); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // -J receives the app's R.java and -F the linked resource package. --output-text-symbols
        // writes the merged R.txt into the symbols directory that is read below.
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes straight to the build log. A non-zero exit aborts before any library
        // R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // A line such as "int id foo 0x7f0a0001" is keyed "id foo" with value "int
            // 0x7f0a0001". The split limit of 4 keeps a styleable array "{ 0x…, 0x… }" whole in
            // f[3].
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        // The app package is seeded so that a library with the same package does not overwrite the
        // R.java that aapt generated. A package shared by several AARs is written once, from the
        // first in sorted order.
        Set<String> done = new HashSet<>(Set.of("com.draderel.secretnotes"));
        for (String[] l : libs) if (done.add(l[1])) writeR(gen, l[1], Paths.get(l[2]), merged);
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory counts as no AARs. Sorting makes the order, and so class overwrites
        // and link priority, repeatable.
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(".aar")).sorted().toList(); }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** The classes of an AAR (classes.jar and libs/*.jar) are extracted into the given class folder. */
    static void unpackClasses(Path aar, Path into) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
                try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        String cn = c.getName();
                        // && binds tighter than ||, so directories and META-INF entries are
                        // skipped, except .kotlin_module files, which Kotlin needs to find
                        // top-level declarations. Classes with the same path from a later AAR
                        // replace earlier ones.
                        if (c.isDirectory() || cn.startsWith("META-INF/") && !cn.endsWith(".kotlin_module")) continue;
                        Path out = into.resolve(cn);
                        Files.createDirectories(out.getParent());
                        // Copying from the ZipInputStream reads only the current inner entry, up
                        // to the next getNextEntry.
                        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** aapt (v1) rejects a few forms that newer library resources use; these are rewritten to equivalent ones. */
    static String patch(String name, String xml) {
        if (name.startsWith("res/values")) {
            // The <id name="x"/> shorthand is rewritten to the <item type="id"> form.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // A format on an android: attribute would redefine a framework attribute, so it is
            // dropped. The next line handles the reverse attribute order.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            xml = xml.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            xml = xml.replace("<attr name=\"android:lStar\"/>", "");
            return plainStyleableAttrs(xml);
        }
        // android:lStar (API 31) is unknown to the API 29 framework that aapt links against.
        return xml.replace("\"@id/", "\"@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
    }

    /**
     * Newer libraries define an attribute at the top level and again, with its format and values, inside a
     * declare-styleable; aapt (v1) takes the second as a conflicting definition, so it becomes a plain reference.
     */
    static String plainStyleableAttrs(String xml) {
        // (?s) lets a block span lines, and the lazy .*? stops at the first closing tag, so each
        // declare-styleable matches on its own.
        Pattern block = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
        Set<String> topLevel = new HashSet<>();
        // Top-level names are collected from the text with every block removed, so attributes
        // declared only inside blocks are left untouched.
        Matcher top = Pattern.compile("<attr\\b[^>]*\\bname=\"([^\"]+)\"").matcher(block.matcher(xml).replaceAll(""));
        while (top.find()) topLevel.add(top.group(1));
        if (topLevel.isEmpty()) return xml;
        Matcher m = block.matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String b = m.group();
            for (String name : topLevel) {
                String q = Pattern.quote(name);
                // The first pattern turns an attr with a body (enum or flag children) into a
                // reference; [^>/]* keeps it off self-closing tags. The second pattern handles
                // self-closing ones, e.g. <attr name="x" format="dimension"/> becomes <attr
                // name="x"/>.
                b = b.replaceAll("(?s)<attr\\b[^>]*\\bname=\"" + q + "\"[^>/]*>.*?</attr>", "<attr name=\"" + name + "\"/>")
                     .replaceAll("<attr\\b[^>]*\\bname=\"" + q + "\"[^>]*/>", "<attr name=\"" + name + "\"/>");
            }
            // quoteReplacement keeps any $ or \ in the block literal.
            m.appendReplacement(out, Matcher.quoteReplacement(b));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Writes the R class of a library package: the names from its R.txt, the ids from the linked app. */
    static void writeR(Path gen, String pkg, Path rtxt, Map<String, String> merged) throws IOException {
        // The TreeMap sorts the nested classes by resource type, so the generated source is the
        // same on every run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String value = merged.get(f[1] + " " + f[2]);
            // A name in the library's R.txt that the merged link lacks gets no field.
            if (value == null) continue;
            String[] v = value.split(" ", 2);
            // Styleables take the int[] type, and their value, e.g. "{ 0x7f040001, 0x7f040002 }",
            // is already a valid array initializer. Every other type becomes int.
            String javaType = v[0].equals("int[]") ? "int[]" : "int";
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ").append(javaType)
                    .append(' ').append(f[2]).append(" = ").append(v[1]).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // The fields are static but not final, and each nested class is named after its resource
        // type, such as id or styleable.
        types.forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }
}
