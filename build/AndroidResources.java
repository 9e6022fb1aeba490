/*
 * The build's Android step, run by exec-maven-plugin (JDK single-file launcher) before compiling:
 *  1. copies src/main/java, less the pom's exclusion list, to target/generated-sources/app;
 *  2. unpacks each AAR the pom lists and puts its classes on the class path (target/classes, or
 *     target/test-classes for AARs only tests use);
 *  3. links the app's and the libraries' resources with Debian's aapt 1 into R.java and the
 *     resource APK, and writes each library's R class from its R.txt with the app's values;
 *  4. writes Robolectric's com/android/tools/test_config.properties.
 * Arguments: the target folder, then the exclusion list (glob patterns relative to
 * src/main/java/com/ralbedex/sportsscore, separated by white space).
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
    static final String APP_PACKAGE = "com.ralbedex.sportsscore";
    /**
     * Set at the start of main; the helpers resolve their output paths from these fields, so they
     * only work once main has set them.
     */
    static Path target, aaptDir, aarDir;

    public static void main(String[] args) throws Exception {
        // Only the target folder comes from the arguments. The src/main/... paths below are
        // relative to the working directory, so the launcher has to run in the project folder.
        target = Paths.get(args[0]).toAbsolutePath();
        aaptDir = target.resolve("aapt");
        aarDir = aaptDir.resolve("aar");
        // With no second argument the exclusion list is empty, and every source file is copied.
        mirrorSources(args.length > 1 ? args[1] : "");

        List<Path> aars = readList(aaptDir.resolve("aars.txt"));
        List<Path> testAars = readList(aaptDir.resolve("test-aars.txt"));
        // An AAR listed in both files stays only in aars, so it is unpacked once, into
        // target/classes. Example: aars [a, b] and testAars [b, c] leave testAars as [c].
        testAars.removeAll(aars);
        // Clearing aarDir first keeps the libraries and forward ids of an earlier run out of this
        // link.
        deleteTree(aarDir);
        Files.createDirectories(aarDir);
        List<Path> unpacked = new ArrayList<>();
        // Only the main AARs' folders are kept. Test-only AARs add classes but no resources and no
        // R class.
        for (Path aar : aars) unpacked.add(unpack(aar, target.resolve("classes")));
        for (Path aar : testAars) unpack(aar, target.resolve("test-classes"));

        // The libraries' XML has to be rewritten before writeForwardIds scans it and before aapt
        // reads it.
        for (Path lib : unpacked) fixResources(lib.resolve("res"));
        Path ids = aarDir.resolve("_ids/res/values");
        Files.createDirectories(ids);
        List<Path> resDirs = new ArrayList<>();
        // Order matters to aapt 1, where the first -S folder that defines a resource wins. The
        // app's res comes first, then the forward ids, then each library that has a res folder.
        resDirs.add(Paths.get("src/main/res").toAbsolutePath());
        resDirs.add(ids.getParent());
        for (Path lib : unpacked) if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
        writeForwardIds(resDirs, ids.resolve("forward_ids.xml"));

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = aarDir.resolve("_symbols");
        Files.createDirectories(symbols);
        // -m puts R.java under package folders inside -J. --auto-add-overlay lets a later -S
        // folder add resources the earlier ones lack, instead of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml",
                "-I", aaptDir.resolve("android-all-aapt.jar").toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "34"));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        // Assets are packed only when the folder exists.
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // --output-text-symbols writes R.txt into the symbols folder, which is read back below. -F
        // writes the resource APK that writeTestConfig points to.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", aaptDir.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build here, before any library R class or the test config is
        // written. inheritIO shows aapt's own messages in the build log.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's R.txt carries the ids aapt assigned in this link. The library R classes copy
        // these values so they match the resource APK.
        Map<String, String> values = readSymbols(symbols.resolve("R.txt"));
        writeLibraryRClasses(unpacked, values, gen);
        writeTestConfig();
    }

    /** Copies src/main/java to target/generated-sources/app, less the files the pom excludes. */
    static void mirrorSources(String excludes) throws IOException {
        Path src = Paths.get("src/main/java").toAbsolutePath();
        // Exclusion patterns are relative to the app's package folder, not to src/main/java.
        Path base = src.resolve(APP_PACKAGE.replace('.', '/'));
        Path out = target.resolve("generated-sources/app");
        // The copy is rebuilt from scratch, so a file excluded or deleted since the last run does
        // not linger.
        deleteTree(out);
        List<PathMatcher> matchers = new ArrayList<>();
        // An empty or blank list splits to a single empty string, which the isEmpty check drops,
        // leaving no matchers.
        for (String pattern : excludes.trim().split("\\s+")) {
            if (!pattern.isEmpty()) matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + pattern));
        }
        try (Stream<Path> files = Files.walk(src)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // For a file outside the package folder, rel starts with "..". The startsWith
                // check below keeps patterns from applying there.
                Path rel = base.relativize(file);
                if (file.startsWith(base) && matchers.stream().anyMatch(m -> m.matches(rel))) continue;
                Path dest = out.resolve(src.relativize(file).toString());
                Files.createDirectories(dest.getParent());
                // No REPLACE_EXISTING option is needed, because the output tree was deleted above.
                Files.copy(file, dest);
            }
        }
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        // A missing list file means no AARs of that kind.
        if (!Files.exists(file)) return list;
        // Entries are separated by the platform path separator (: on Unix, ; on Windows). Each
        // entry is trimmed, and blank ones are skipped.
        for (String entry : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!entry.isBlank()) list.add(Paths.get(entry.trim()));
        }
        return list;
    }

    /** Unzips an AAR and copies the classes of its classes.jar and libs/*.jar into classes. */
    static Path unpack(Path aar, Path classes) throws IOException {
        // Each AAR gets a folder named after its file name without .aar. That folder later
        // supplies the res, R.txt and AndroidManifest.xml used in main.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        // Every entry of the AAR is extracted; the filter only applies to the jars below.
        unzip(Files.newInputStream(aar), dir, e -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                // Jars are taken from libs/ itself, not its subfolders.
                libs.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            // Manifests, module-info classes and multi-release version folders are left out of the
            // shared classes folder. A class present in two jars ends up as the copy from the
            // later jar, since unzip replaces existing files.
            unzip(Files.newInputStream(jar), classes, e -> !e.equals("META-INF/MANIFEST.MF")
                    && !e.endsWith("module-info.class") && !e.startsWith("META-INF/versions/"));
        }
        // main uses this folder, not the classes folder, for each library's resources, symbols and
        // manifest.
        return dir;
    }

    interface EntryFilter { boolean keep(String name); }

    static void unzip(InputStream in, Path dir, EntryFilter filter) throws IOException {
        // Closing the ZipInputStream also closes the stream passed in, so callers hand over a
        // freshly opened stream and need not close it.
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Directory entries are skipped; their folders are created as files need them.
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path dest = dir.resolve(e.getName()).normalize();
                // An entry whose normalised path leaves dir, such as ../x, is skipped instead of
                // written outside it.
                if (!dest.startsWith(dir)) continue;
                Files.createDirectories(dest.getParent());
                // Files.copy reads the ZipInputStream only up to the end of the current entry, so
                // the loop can move on to the next entry.
                Files.copy(zip, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites, in an unpacked library only, the resource syntax aapt 1 rejects. */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> xmls;
        try (Stream<Path> files = Files.walk(res)) {
            xmls = files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are collected from every XML file of the library first, so a use in one file can
        // take a definition from another. A later definition of the same name replaces an earlier
        // one.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
        for (Path xml : xmls) {
            String text = Files.readString(xml);
            Matcher m = macro.matcher(text);
            boolean found = false;
            while (m.find()) { macros.put(m.group(1), m.group(2).trim()); found = true; }
            // Definitions are stripped from the file. Files without one are not rewritten.
            if (found) Files.writeString(xml, macro.matcher(text).replaceAll(""));
        }
        Pattern useMacro = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        Pattern styleable = Pattern.compile("(<declare-styleable.*?</declare-styleable>)", Pattern.DOTALL);
        for (Path xml : xmls) {
            String text = Files.readString(xml), before = text;
            // Up to five passes resolve macros whose value names another macro. A name with no
            // definition is put back unchanged, so a file holding one makes all five passes.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                Matcher m = useMacro.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
            }
            // Example: <id name="x"/> becomes <item name="x" type="id"/>.
            text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
            // Only percentage dimens change. Example: <dimen name="w">50%</dimen> becomes <item
            // name="w" type="dimen">50%</item>; other dimens stay as they are.
            text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            Matcher s = styleable.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (s.find()) {
                // Only inside declare-styleable blocks, the format is dropped from attrs in the
                // android: namespace, in either attribute order. Example: <attr format="color"
                // name="android:textColor" becomes <attr name="android:textColor".
                String block = s.group(1).replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                s.appendReplacement(sb, Matcher.quoteReplacement(block));
            }
            s.appendTail(sb);
            text = sb.toString();
            // The file is rewritten only when a change was made.
            if (!text.equals(before)) Files.writeString(xml, text);
        }
    }

    /** Declares every id named with @id/ or @+id/, since aapt 1 rejects @id/x before x is defined. */
    static void writeForwardIds(List<Path> resDirs, Path out) throws IOException {
        // The TreeSet drops duplicates and writes the ids in sorted order.
        Set<String> ids = new TreeSet<>();
        // Matches uses and definitions alike, in every XML file under each folder, layouts or not.
        Pattern id = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> files = Files.walk(res)) {
                for (Path xml : files.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = id.matcher(Files.readString(xml));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String name : ids) sb.append("  <item name=\"").append(name).append("\" type=\"id\"/>\n");
        // With no ids found, the file still holds an empty resources element.
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    /** R.txt lines as "type name" (or "styleable[] name") to their value text. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> values = new HashMap<>();
        // No R.txt gives an empty map, so no library R field is written.
        if (!Files.exists(rTxt)) return values;
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps a styleable array's value, which contains spaces, in one piece.
            // Example: "int[] styleable Foo { 0x1, 0x2 }" maps key "int[] styleable Foo" to "{
            // 0x1, 0x2 }". Lines with fewer than four fields are skipped.
            String[] parts = line.trim().split("\\s+", 4);
            if (parts.length < 4) continue;
            values.put(parts[0] + " " + parts[1] + " " + parts[2], parts[3]);
        }
        return values;
    }

    static void writeLibraryRClasses(List<Path> libs, Map<String, String> values, Path gen) throws IOException {
        // Tree maps and sets sort packages, resource types and keys, so the output is the same on
        // every run. Libraries that declare the same package share one R class.
        Map<String, Map<String, TreeSet<String>>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(manifest)) continue;
            Matcher m = pkg.matcher(Files.readString(manifest));
            // A manifest without a package attribute, or one naming the app's package, adds no R
            // class here.
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            Map<String, TreeSet<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] parts = line.trim().split("\\s+", 4);
                if (parts.length < 3) continue;
                String key = parts[0] + " " + parts[1] + " " + parts[2];
                // Only symbols that the app's R.txt also has are written, and they take the app's
                // value. The library's own value is ignored, and a symbol missing from the link
                // gets no field.
                if (values.containsKey(key)) types.computeIfAbsent(parts[1], k -> new TreeSet<>()).add(key);
            }
        }
        for (Map.Entry<String, Map<String, TreeSet<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String key : type.getValue()) {
                    String[] parts = key.split(" ");
                    // Keys are built with single spaces, so splitting on one space gives back
                    // kind, type and name. int[] marks a styleable array.
                    String javaType = parts[0].equals("int[]") ? "int[]" : "int";
                    // The value text goes in verbatim, so an array becomes an initialiser such as
                    // { 0x1, 0x2 }.
                    sb.append("    public static ").append(javaType).append(' ').append(parts[2])
                            .append(" = ").append(values.get(key)).append(";\n");
                }
                sb.append("  }\n");
            }
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    static void writeTestConfig() throws IOException {
        // The file sits under test-classes, on the test class path. It points at the same manifest
        // and resource APK that aapt used.
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", Paths.get("src/main/AndroidManifest.xml").toAbsolutePath().toString());
        props.setProperty("android_resource_apk", aaptDir.resolve("resources.ap_").toString());
        props.setProperty("android_custom_package", APP_PACKAGE);
        try (Writer w = Files.newBufferedWriter(out, StandardCharsets.UTF_8)) { props.store(w, null); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Reverse order puts every path after its children, since a child's path extends its
            // parent's: a/b/c is deleted before a/b, and a/b before a. A missing folder is left
            // alone.
            for (Path f : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
